/*
 * Binds PunchFailedFragment's ten views to their fields by id; findRequiredViewAsType throws when
 * a view is missing or of another type, naming the field in its message. unbind nulls every bound
 * field once, refuses a second call with IllegalStateException, and, being marked CallSuper,
 * expects overrides to call it.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.brarito.person.R;

public class PunchFailedFragment_ViewBinding implements Unbinder {
  private PunchFailedFragment target;

  @UiThread
  public PunchFailedFragment_ViewBinding(PunchFailedFragment target, View source) {
    // target is kept so unbind can clear the fields; unbind sets it to null first, which is how a
    // repeated call is detected.
    this.target = target;

    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llAtt = Utils.findRequiredViewAsType(source, R.id.ll_att, "field 'llAtt'", LinearLayout.class);
    target.tvScheduling = Utils.findRequiredViewAsType(source, R.id.tv_scheduling, "field 'tvScheduling'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llAttClash = Utils.findRequiredViewAsType(source, R.id.ll_att_clash, "field 'llAttClash'", LinearLayout.class);
    // After unbind mMapView is null, the case PunchFailedFragment's lifecycle methods check for
    // before forwarding calls to the map.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipsTitle = null;
    target.tvErrorInfo = null;
    target.tvBack = null;
    target.llAtt = null;
    target.tvScheduling = null;
    target.tvTag = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llAttClash = null;
    target.mMapView = null;
  }
}
