/*
 * Binds the unit list and add button of PunchEndFragment after the base bindings; a missing view
 * or one of the wrong type makes findRequiredViewAsType throw. unbind clears these two fields
 * before the base ones, and a second unbind throws IllegalStateException.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class PunchEndFragment_ViewBinding extends PunchBaseFragment_ViewBinding {
  private PunchEndFragment target;

  @UiThread
  public PunchEndFragment_ViewBinding(PunchEndFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.f_v, "field 'rvUnit'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    PunchEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUnit = null;
    target.tvAdd = null;

    super.unbind();
  }
}
