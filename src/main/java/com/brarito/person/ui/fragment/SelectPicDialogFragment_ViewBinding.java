/*
 * Looks up SelectPicDialogFragment's camera, album and cancel text views by id in the given root
 * and stores them in its fields. Each lookup is required and throws if the id is absent or the
 * view is not a TextView. unbind nulls all three fields and drops the target.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class SelectPicDialogFragment_ViewBinding implements Unbinder {
  private SelectPicDialogFragment target;

  @UiThread
  public SelectPicDialogFragment_ViewBinding(SelectPicDialogFragment target, View source) {
    this.target = target;

    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.dialog_selectpic_camera, "field 'tvCamera'", TextView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.dialog_selectpic_album, "field 'tvAlbum'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.dialog_selectpic_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPicDialogFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCamera = null;
    target.tvAlbum = null;
    target.tvCancel = null;
  }
}
