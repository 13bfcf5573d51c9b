/*
 * Binds LoginForCodeFragment's seven view fields for ButterKnife and clears them again. The
 * constructor looks each field up by id in the inflated source view, and unbind sets them all back
 * to null, so views are reachable only between the two calls.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class LoginForCodeFragment_ViewBinding implements Unbinder {
  private LoginForCodeFragment target;

  @UiThread
  public LoginForCodeFragment_ViewBinding(LoginForCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the requested type,
    // so the layout must hold every one of these seven views.
    target.gtvForget = Utils.findRequiredViewAsType(source, R.id.gtv_forget, "field 'gtvForget'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.tvOneKeyLogin = Utils.findRequiredViewAsType(source, R.id.tv_one_key_login, "field 'tvOneKeyLogin'", TextView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForCodeFragment target = this.target;
    // Because target is cleared before the fields, a second unbind fails with
    // IllegalStateException instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gtvForget = null;
    target.tvLogin = null;
    target.edtPhone = null;
    target.llMain = null;
    target.imgCheck = null;
    target.tvOneKeyLogin = null;
    target.tvXieyi = null;
  }
}
