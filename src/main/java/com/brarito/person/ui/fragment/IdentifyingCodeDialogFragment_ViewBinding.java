/*
 * Binds and clears the five views of the verification-code dialog's layout on its fragment fields.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class IdentifyingCodeDialogFragment_ViewBinding implements Unbinder {
  private IdentifyingCodeDialogFragment target;

  /**
   * Each lookup finds the view by id in source and casts it to the field's type. ButterKnife
   * throws if a required view is missing, so the layout must contain all five ids.
   */
  @UiThread
  public IdentifyingCodeDialogFragment_ViewBinding(IdentifyingCodeDialogFragment target,
      View source) {
    this.target = target;

    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvRefush = Utils.findRequiredViewAsType(source, R.id.tv_refush, "field 'tvRefush'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  /**
   * Clears target first, so a second call hits the check below and throws instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    IdentifyingCodeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCode = null;
    target.tvRefush = null;
    target.edtCode = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
