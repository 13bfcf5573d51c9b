/*
 * Connects the bank card fragment's three annotated views to the inflated layout and clears them
 * again on unbind. The base class binds its own fields first through the super constructor, and
 * unbind clears this level before handing off to it.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class MyBankCardFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyBankCardFragment target;

  @UiThread
  public MyBankCardFragment_ViewBinding(MyBankCardFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or has a different view
    // type.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llNoCard = Utils.findRequiredViewAsType(source, R.id.ll_nocard, "field 'llNoCard'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBankCardFragment target = this.target;
    // A second unbind is refused, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.llNoCard = null;
    target.tvMessage = null;

    super.unbind();
  }
}
