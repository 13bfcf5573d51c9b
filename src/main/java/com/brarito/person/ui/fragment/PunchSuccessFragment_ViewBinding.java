/*
 * Binds the fragment's view fields to views in its inflated layout and later releases them. The
 * constructor looks up each id under source, checks it against the field's type and assigns it.
 * unbind nulls the same seven fields so the fragment no longer holds the views, and it is allowed
 * only once per binding.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class PunchSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private PunchSuccessFragment target;

  @UiThread
  public PunchSuccessFragment_ViewBinding(PunchSuccessFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws, naming the quoted field, if the id is missing
    // or the view is of another type.
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    target.tvScheduling = Utils.findRequiredViewAsType(source, R.id.tv_scheduling, "field 'tvScheduling'", TextView.class);
    target.tvPieceSize = Utils.findRequiredViewAsType(source, R.id.tv_piecesize, "field 'tvPieceSize'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.flPieceSize = Utils.findRequiredViewAsType(source, R.id.fl_piecesize, "field 'flPieceSize'", FrameLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after this.target is reset.
    PunchSuccessFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSign = null;
    target.tvScheduling = null;
    target.tvPieceSize = null;
    target.tvTime = null;
    target.tvTag = null;
    target.flPieceSize = null;
    target.tvBack = null;
  }
}
