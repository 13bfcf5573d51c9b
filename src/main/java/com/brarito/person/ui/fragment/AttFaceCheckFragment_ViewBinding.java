/*
 * Binds the fragment's camera, focus, overlay and text views by id from a root view, and clears
 * them again on unbind. The constructor fails if any required id is missing from the layout or has
 * the wrong view type, and unbind works only once.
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

public class AttFaceCheckFragment_ViewBinding implements Unbinder {
  private AttFaceCheckFragment target;

  @UiThread
  public AttFaceCheckFragment_ViewBinding(AttFaceCheckFragment target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    target.focusView = Utils.findRequiredViewAsType(source, R.id.focusView, "field 'focusView'", FocusView.class);
    // vPre is looked up as a plain View, so the layout may use any view type for the sweep
    // overlay.
    target.vPre = Utils.findRequiredView(source, R.id.v_pre, "field 'vPre'");
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttFaceCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // the fields again.
    this.target = null;

    target.cameraView = null;
    target.focusView = null;
    target.vPre = null;
    target.tvBegin = null;
    target.tvSkip = null;
    target.tvTip = null;
  }
}
