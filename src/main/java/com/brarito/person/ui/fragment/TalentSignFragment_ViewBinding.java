package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.SignatureView;

/**
 * Links the views of a TalentSignFragment to its fields and later clears them. The constructor
 * looks up each id in source and stores the view in the matching field, failing through Utils when
 * a view is absent or of another type. unbind nulls the same fields and forgets the target.
 */
public class TalentSignFragment_ViewBinding implements Unbinder {
  private TalentSignFragment target;

  @UiThread
  public TalentSignFragment_ViewBinding(TalentSignFragment target, View source) {
    this.target = target;

    target.signatureView = Utils.findRequiredViewAsType(source, R.id.sv_sign, "field 'signatureView'", SignatureView.class);
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    target.imgSave = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'imgSave'", ImageView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.imgResign = Utils.findRequiredViewAsType(source, R.id.img_resign, "field 'imgResign'", ImageView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentSignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above makes a second unbind throw
    // IllegalStateException.
    this.target = null;

    target.signatureView = null;
    target.imgSign = null;
    target.imgSave = null;
    target.imgClear = null;
    target.imgResign = null;
    target.flLayout = null;
  }
}
