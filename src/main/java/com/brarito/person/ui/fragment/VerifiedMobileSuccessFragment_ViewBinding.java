package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

/**
 * Binds the message, submit and countdown text views of the mobile-changed screen.
 */
public class VerifiedMobileSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the bindings are already cleared.
   */
  private VerifiedMobileSuccessFragment target;

  @UiThread
  public VerifiedMobileSuccessFragment_ViewBinding(VerifiedMobileSuccessFragment target, View source) {
    this.target = target;

    // Each lookup fails with the field name if the id is missing or its view is of another type.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedMobileSuccessFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the message, submit and countdown fields are null. A countdown still updating
    // tvTime must stop first.
    target.tvMsg = null;
    target.tvSubmit = null;
    target.tvTime = null;
  }
}
