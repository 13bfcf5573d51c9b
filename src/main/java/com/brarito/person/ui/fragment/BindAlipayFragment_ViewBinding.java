/*
 * Binds the five views of BindAlipayFragment from a root view and clears them again, in the
 * ButterKnife pattern. The constructor looks up each id and casts it, and it fails with the field
 * name in the message if a view is missing or of another type. unbind nulls the target and every
 * field, and a second call throws IllegalStateException.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class BindAlipayFragment_ViewBinding implements Unbinder {
  private BindAlipayFragment target;

  @UiThread
  public BindAlipayFragment_ViewBinding(BindAlipayFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvUnBind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.tvName = null;
    target.tvIdcard = null;
    target.etAlipayAccount = null;
    target.tvAdd = null;
    target.tvUnBind = null;
  }
}
