/*
 * Assigns SelectCompanyDialogFragment's list and close-icon fields from the views with ids rv and
 * img_close inside the given root view, and nulls them again on unbind. Each lookup is required,
 * so the constructor throws if a view is missing or of the wrong type.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class SelectCompanyDialogFragment_ViewBinding implements Unbinder {
  private SelectCompanyDialogFragment target;

  @UiThread
  public SelectCompanyDialogFragment_ViewBinding(SelectCompanyDialogFragment target, View source) {
    this.target = target;

    target.provinceList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'provinceList'", RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCompanyDialogFragment target = this.target;
    // unbind may run only once; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceList = null;
    target.imgClose = null;
  }
}
