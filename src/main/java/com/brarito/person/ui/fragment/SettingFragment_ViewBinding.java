/*
 * Binds SettingFragment's thirteen views: the constructor finds each one in the source view by id,
 * checks its type and writes it to the matching fragment field, and unbind nulls those same
 * fields. The ids used here must exist in the layout the fragment inflates, or binding fails at
 * once.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Runs on the UI thread; an id missing from source, or one bound to another view type, throws
   * here with the field name in the message, so a broken layout fails at bind time and not at
   * first use.
   */
  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.flPhone = Utils.findRequiredViewAsType(source, R.id.fl_phone, "field 'flPhone'", FrameLayout.class);
    // The id fl_update_password fills flPassword, so ids and field names need not match.
    target.flPassword = Utils.findRequiredViewAsType(source, R.id.fl_update_password, "field 'flPassword'", FrameLayout.class);
    target.flMobile = Utils.findRequiredViewAsType(source, R.id.fl_mobile, "field 'flMobile'", FrameLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.flAutoAgreeScheduling = Utils.findRequiredViewAsType(source, R.id.fl_auto_agree_scheduling, "field 'flAutoAgreeScheduling'", FrameLayout.class);
    target.tvAutoAgreeScheduling = Utils.findRequiredViewAsType(source, R.id.tv_auto_agree_scheduling, "field 'tvAutoAgreeScheduling'", TextView.class);
    target.tvXieyi1 = Utils.findRequiredViewAsType(source, R.id.tv_xieyi1, "field 'tvXieyi1'", TextView.class);
    target.tvXieyi2 = Utils.findRequiredViewAsType(source, R.id.tv_xieyi2, "field 'tvXieyi2'", TextView.class);
    target.flLogoff = Utils.findRequiredViewAsType(source, R.id.fl_logoff, "field 'flLogoff'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbinding.
    target.flPhone = null;
    target.flPassword = null;
    target.flMobile = null;
    target.tvVersion = null;
    target.tvMobile = null;
    target.tvPwd = null;
    target.tvTime = null;
    target.tvExit = null;
    target.flAutoAgreeScheduling = null;
    target.tvAutoAgreeScheduling = null;
    target.tvXieyi1 = null;
    target.tvXieyi2 = null;
    target.flLogoff = null;
  }
}
