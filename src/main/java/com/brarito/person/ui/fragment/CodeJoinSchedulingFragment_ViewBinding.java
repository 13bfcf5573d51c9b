/*
 * Binds CodeJoinSchedulingFragment's code-entry view and its two buttons from the inflated layout
 * by id, and nulls them on unbind. Any required id that is missing, or that has the wrong view
 * type, makes the constructor throw.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.VerifyCodeView;

public class CodeJoinSchedulingFragment_ViewBinding implements Unbinder {
  private CodeJoinSchedulingFragment target;

  @UiThread
  public CodeJoinSchedulingFragment_ViewBinding(CodeJoinSchedulingFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception that is thrown when this id is missing from
    // the layout or has another type.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvRequest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeJoinSchedulingFragment target = this.target;
    // Clearing target on the first unbind makes any later unbind throw, so the fields are cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
    target.tvSubmit = null;
    target.tvRequest = null;
  }
}
