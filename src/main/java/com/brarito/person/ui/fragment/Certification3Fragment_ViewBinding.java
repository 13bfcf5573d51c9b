/*
 * Binds Certification3Fragment's four view fields from the inflated layout by id, and clears them
 * again when unbinding.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class Certification3Fragment_ViewBinding implements Unbinder {
  private Certification3Fragment target;

  @UiThread
  public Certification3Fragment_ViewBinding(Certification3Fragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong view type. The quoted
    // field name is used in that error message.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    target.focusView = Utils.findRequiredViewAsType(source, R.id.focusView, "field 'focusView'", FocusView.class);
    target.vPre = Utils.findRequiredView(source, R.id.v_pre, "field 'vPre'");
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Certification3Fragment target = this.target;
    // target is set to null on the first unbind, so a second call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.focusView = null;
    target.vPre = null;
    target.tvBegin = null;
  }
}
