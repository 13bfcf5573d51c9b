/*
 * Wires Certification2Fragment's submit button and its name and ID-card inputs to views found
 * under a given root, and releases them again; the target reference is the only state and marks
 * whether the bindings are still live.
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

/**
 * Binds the submit button and the name and ID-card inputs; unbind nulls them afterwards.
 */
public class Certification2Fragment_ViewBinding implements Unbinder {
  private Certification2Fragment target;

  @UiThread
  public Certification2Fragment_ViewBinding(Certification2Fragment target, View source) {
    this.target = target;

    // Each lookup throws and names the field when the id is missing from source or the view found
    // is not of the requested type.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdcard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Certification2Fragment target = this.target;
    // Unbinding twice throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, any further unbind call fails the null check
    // above.
    this.target = null;

    target.tvSubmit = null;
    target.edtName = null;
    target.edtIdcard = null;
  }
}
