package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

/**
 * Binds the close button, the price-unit list and the confirm button of the dialog.
 */
public class SelectPriceUnitDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the dialog fragment until unbind. Null means the bindings are already cleared.
   */
  private SelectPriceUnitDialogFragment target;

  @UiThread
  public SelectPriceUnitDialogFragment_ViewBinding(SelectPriceUnitDialogFragment target, View source) {
    this.target = target;

    // Throws if any of these ids is missing from the inflated layout or has a different view type.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.fRv = Utils.findRequiredViewAsType(source, R.id.f_rv, "field 'fRv'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPriceUnitDialogFragment target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so no reference to the dialog remains after unbind.
    this.target = null;

    // From here the close button, list and confirm button read as null.
    target.imgClose = null;
    target.fRv = null;
    target.tvConfirm = null;
  }
}
