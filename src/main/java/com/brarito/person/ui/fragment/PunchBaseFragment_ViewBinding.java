/*
 * Binds the view fields of a PunchBaseFragment to a root view and clears them again. The
 * constructor looks up seven views by id and assigns them to the target, and unbind() sets them
 * all back to null. Each lookup is required, so a missing id or a wrong view type fails at binding
 * time.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class PunchBaseFragment_ViewBinding implements Unbinder {
  private PunchBaseFragment target;

  @UiThread
  public PunchBaseFragment_ViewBinding(PunchBaseFragment target, View source) {
    this.target = target;

    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.tvTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom, "field 'tvTitleBottom'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.flSubmit = Utils.findRequiredViewAsType(source, R.id.fl_submit, "field 'flSubmit'", FrameLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
  }

  /**
   * Works only once. The target reference is cleared before the fields are cleared, so a second
   * call throws IllegalStateException instead of touching the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PunchBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTop = null;
    target.tvTitleBottom = null;
    target.tvTag = null;
    target.tvDate = null;
    target.flSubmit = null;
    target.imgBack = null;
    target.sv = null;
  }
}
