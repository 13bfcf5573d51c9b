/*
 * Binds and clears the eight views of the task-income detail layout on its fragment fields.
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

public class IncomeDetailSchedulingFragment_ViewBinding implements Unbinder {
  private IncomeDetailSchedulingFragment target;

  /**
   * Each lookup finds the view by id in source and casts it to the field's type. ButterKnife
   * throws if an id is missing, so the layout must contain all eight, including the two
   * FrameLayout rows that initData shows or hides.
   */
  @UiThread
  public IncomeDetailSchedulingFragment_ViewBinding(IncomeDetailSchedulingFragment target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScheduling = Utils.findRequiredViewAsType(source, R.id.tv_scheduling, "field 'tvScheduling'", TextView.class);
    target.tvAttTime = Utils.findRequiredViewAsType(source, R.id.tv_att_time, "field 'tvAttTime'", TextView.class);
    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FrameLayout.class);
    target.flOrder = Utils.findRequiredViewAsType(source, R.id.fl_order, "field 'flOrder'", FrameLayout.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
  }

  /**
   * Clears target before the fields, so a repeated unbind throws rather than running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailSchedulingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;
    target.tvScheduling = null;
    target.tvAttTime = null;
    target.flTime = null;
    target.flOrder = null;
    target.tvOrderno = null;
    target.tvSkill = null;
  }
}
