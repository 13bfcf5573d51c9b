/*
 * Finds the card name, card number and toolbar views by id in the given root view and stores them
 * in the fragment's fields. unbind clears those fields and the stored fragment reference, and a
 * second unbind throws IllegalStateException. The fragment's text setters and toolbar listener
 * need this binding to have run first.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.NormalToolbar;

public class FragmentMyBankcardDetail_ViewBinding implements Unbinder {
  private FragmentMyBankcardDetail target;

  @UiThread
  public FragmentMyBankcardDetail_ViewBinding(FragmentMyBankcardDetail target, View source) {
    this.target = target;

    // Each lookup is a required one, so a view missing from the layout or of a different type
    // fails at binding time rather than later.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankName'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankCard'", TextView.class);
    target.toobar = Utils.findRequiredViewAsType(source, R.id.toobar, "field 'toobar'", NormalToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyBankcardDetail target = this.target;
    // Clearing target first makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankCard = null;
    target.toobar = null;
  }
}
