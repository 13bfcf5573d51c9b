/*
 * Binds the result fragment's six views from the given root view and clears them on unbind. Each
 * lookup uses findRequiredViewAsType, so a layout that lacks any of these ids, or holds a view of
 * another type under one, throws during construction.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.brarito.person.R;

public class MonitorCheckResultFragment_ViewBinding implements Unbinder {
  private MonitorCheckResultFragment target;

  @UiThread
  public MonitorCheckResultFragment_ViewBinding(MonitorCheckResultFragment target, View source) {
    // The target is kept only so that unbind can clear the same fragment's fields.
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mMapView'", MapView.class);
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.ivFail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'ivFail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorCheckResultFragment target = this.target;
    // Clearing the target first makes a second unbind throw IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these views are set to null, the fragment's map lifecycle methods skip mMapView through
    // their null checks.
    target.tvBack = null;
    target.mMapView = null;
    target.tvTipsTitle = null;
    target.tvErrorInfo = null;
    target.ivSuccess = null;
    target.ivFail = null;
  }
}
