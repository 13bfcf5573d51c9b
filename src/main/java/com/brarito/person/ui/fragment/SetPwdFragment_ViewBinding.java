/*
 * Looks up the set-password screen's six views in a source view by id with ButterKnife's Utils,
 * casts each to its declared type and stores it on the fragment; unbind then nulls them so the
 * fragment holds no views after teardown. The constructor runs first, and unbind works once.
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

public class SetPwdFragment_ViewBinding implements Unbinder {
  private SetPwdFragment target;

  @UiThread
  public SetPwdFragment_ViewBinding(SetPwdFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name goes into that error text.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvReqCode = Utils.findRequiredViewAsType(source, R.id.tv_req_code, "field 'tvReqCode'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.tvReqCode = null;
    target.edtCode = null;
    target.edtPwd = null;
    target.edtPwd2 = null;
    target.tvSubmit = null;
  }
}
