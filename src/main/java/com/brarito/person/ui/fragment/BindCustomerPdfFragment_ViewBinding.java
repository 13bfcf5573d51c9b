/*
 * Finds the WebView and the sign button of a BindCustomerPdfFragment by id and assigns them to its
 * fields, and unbind clears both fields. The first unbind drops the target reference, so a second
 * call throws IllegalStateException.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class BindCustomerPdfFragment_ViewBinding implements Unbinder {
  private BindCustomerPdfFragment target;

  @UiThread
  public BindCustomerPdfFragment_ViewBinding(BindCustomerPdfFragment target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCustomerPdfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.tvSign = null;
  }
}
