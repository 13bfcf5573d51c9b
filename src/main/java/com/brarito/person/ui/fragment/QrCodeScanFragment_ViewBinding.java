/*
 * Connects a QrCodeScanFragment to the views of its inflated layout and releases them again: the
 * constructor looks up the scanner view, two images and a label by id and stores them on the
 * fragment, and unbind clears those same fields.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.brarito.person.R;

public class QrCodeScanFragment_ViewBinding implements Unbinder {
  private QrCodeScanFragment target;

  @UiThread
  public QrCodeScanFragment_ViewBinding(QrCodeScanFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view found there has
    // another type.
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgAlbum = Utils.findRequiredViewAsType(source, R.id.img_album, "field 'imgAlbum'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeScanFragment target = this.target;
    // Because target is cleared on the first call, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZBarView = null;
    target.imgClose = null;
    target.imgAlbum = null;
    target.tvName = null;
  }
}
