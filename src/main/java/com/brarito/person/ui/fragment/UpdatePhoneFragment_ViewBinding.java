/*
 * Looks up the views of an UpdatePhoneFragment by layout id, stores them in its fields, and clears
 * them on unbind; the fields are usable only between the two.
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

public class UpdatePhoneFragment_ViewBinding implements Unbinder {
  private UpdatePhoneFragment target;

  @UiThread
  public UpdatePhoneFragment_ViewBinding(UpdatePhoneFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another view type, and names the field in its
    // message.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvReqCode = Utils.findRequiredViewAsType(source, R.id.tv_req_code, "field 'tvReqCode'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtNew = Utils.findRequiredViewAsType(source, R.id.edt_new, "field 'edtNew'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneFragment target = this.target;
    // Unbinding twice throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.tvReqCode = null;
    target.edtCode = null;
    target.edtNew = null;
    target.tvSubmit = null;
  }
}
