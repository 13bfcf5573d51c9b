/*
 * Binds the list dialog's recycler and cancel label; it implements Unbinder directly, with no base
 * binding to call.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class ListDialogFragment_ViewBinding implements Unbinder {
  private ListDialogFragment target;

  @UiThread
  public ListDialogFragment_ViewBinding(ListDialogFragment target, View source) {
    this.target = target;

    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialogFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from the dialog layout.
    target.rvTypes = null;
    target.tvCancel = null;
  }
}
