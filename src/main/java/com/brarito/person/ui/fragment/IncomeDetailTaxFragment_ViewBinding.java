/*
 * Puts the four TextViews of an IncomeDetailTaxFragment layout into that fragment's fields and
 * clears them again. The constructor finds each view by id in the root view, and ButterKnife
 * throws if one is missing or of another type. unbind nulls the fields and drops the target.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class IncomeDetailTaxFragment_ViewBinding implements Unbinder {
  private IncomeDetailTaxFragment target;

  @UiThread
  public IncomeDetailTaxFragment_ViewBinding(IncomeDetailTaxFragment target, View source) {
    // The fragment is kept so that unbind can clear the same instance later.
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSendOrder = Utils.findRequiredViewAsType(source, R.id.tv_send_order, "field 'tvSendOrder'", TextView.class);
    target.tvDeductionDate = Utils.findRequiredViewAsType(source, R.id.tv_deduction_date, "field 'tvDeductionDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailTaxFragment target = this.target;
    // Unbinding twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same four fields that the constructor set, cleared in the same order.
    target.tvMoney = null;
    target.tvName = null;
    target.tvSendOrder = null;
    target.tvDeductionDate = null;
  }
}
