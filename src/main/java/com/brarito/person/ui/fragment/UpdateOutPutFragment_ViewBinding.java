/*
 * Looks up each view of an UpdateOutPutFragment by its layout id and stores it in the matching
 * field, then clears those fields again on unbind. The fragment's view fields are usable only
 * between construction of this binding and its unbind.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class UpdateOutPutFragment_ViewBinding implements Unbinder {
  private UpdateOutPutFragment target;

  @UiThread
  public UpdateOutPutFragment_ViewBinding(UpdateOutPutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type, and names the
    // field in its message; the RecyclerView field is bound to id f_v.
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.f_v, "field 'rvUnit'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.tvTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom, "field 'tvTitleBottom'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.flSubmit = Utils.findRequiredViewAsType(source, R.id.fl_submit, "field 'flSubmit'", FrameLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateOutPutFragment target = this.target;
    // Unbinding twice throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUnit = null;
    target.tvAdd = null;
    target.tvTitleTop = null;
    target.tvTitleBottom = null;
    target.tvTag = null;
    target.tvDate = null;
    target.flSubmit = null;
    target.imgBack = null;
    target.sv = null;
  }
}
