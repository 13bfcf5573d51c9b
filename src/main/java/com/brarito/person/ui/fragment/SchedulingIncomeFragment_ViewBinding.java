/*
 * ButterKnife binding that first lets BaseListFragment_ViewBinding bind the inherited views, then
 * binds this fragment's three views; unbind clears them and then the inherited ones.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class SchedulingIncomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SchedulingIncomeFragment target;

  @UiThread
  public SchedulingIncomeFragment_ViewBinding(SchedulingIncomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SchedulingIncomeFragment target = this.target;
    // A second unbind throws here, before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.llMenu = null;
    target.tvDate = null;

    // The parent binding clears the inherited fields last.
    super.unbind();
  }
}
