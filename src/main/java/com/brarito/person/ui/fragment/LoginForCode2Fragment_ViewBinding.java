/*
 * Binds LoginForCode2Fragment's three view fields for ButterKnife and clears them again. The
 * constructor looks each field up by id in the inflated source view, and unbind sets every field
 * back to null.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.VerifyCode4View;

public class LoginForCode2Fragment_ViewBinding implements Unbinder {
  private LoginForCode2Fragment target;

  @UiThread
  public LoginForCode2Fragment_ViewBinding(LoginForCode2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, so the layout
    // must contain all three views.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCode4View.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForCode2Fragment target = this.target;
    // Because target is cleared first, a second unbind fails with IllegalStateException instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
    target.tvPhone = null;
    target.tvGetCode = null;
  }
}
