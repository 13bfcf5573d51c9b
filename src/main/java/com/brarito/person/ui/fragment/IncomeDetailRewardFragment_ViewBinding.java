/*
 * Binds and clears the five views of the reward detail layout on its fragment fields.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class IncomeDetailRewardFragment_ViewBinding implements Unbinder {
  private IncomeDetailRewardFragment target;

  /**
   * Each view is found by id in source and cast to its field type. ButterKnife throws if an id is
   * missing, so the layout needs all five.
   */
  @UiThread
  public IncomeDetailRewardFragment_ViewBinding(IncomeDetailRewardFragment target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScheduling = Utils.findRequiredViewAsType(source, R.id.tv_scheduling, "field 'tvScheduling'", TextView.class);
    target.flOrder = Utils.findRequiredViewAsType(source, R.id.fl_order, "field 'flOrder'", FrameLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  /**
   * target is nulled first, so a second unbind throws before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;
    target.tvScheduling = null;
    target.flOrder = null;
    target.tvOrder = null;
  }
}
