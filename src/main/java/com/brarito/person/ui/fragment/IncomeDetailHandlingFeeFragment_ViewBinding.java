/*
 * Binds and clears the four views of the handling-fee detail layout on its fragment fields.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class IncomeDetailHandlingFeeFragment_ViewBinding implements Unbinder {
  private IncomeDetailHandlingFeeFragment target;

  /**
   * Each view is found by id in source and cast to its field type. ButterKnife throws if an id is
   * missing, so the layout needs all four.
   */
  @UiThread
  public IncomeDetailHandlingFeeFragment_ViewBinding(IncomeDetailHandlingFeeFragment target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSendOrder = Utils.findRequiredViewAsType(source, R.id.tv_send_order, "field 'tvSendOrder'", TextView.class);
    target.tvDeductionDate = Utils.findRequiredViewAsType(source, R.id.tv_deduction_date, "field 'tvDeductionDate'", TextView.class);
  }

  /**
   * Clears target before the fields, so a repeated unbind throws rather than running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailHandlingFeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;
    target.tvSendOrder = null;
    target.tvDeductionDate = null;
  }
}
