/*
 * Puts the views of an IncomeDetailSystemFragment layout into that fragment's fields and later
 * clears them. The constructor looks up eight views by id in the given root view and keeps the
 * fragment as its target. ButterKnife's findRequiredViewAsType throws if an id is absent or the
 * view has another type. unbind must come after construction: it drops the target and nulls every
 * field it set, so the fragment stops holding the views.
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

public class IncomeDetailSystemFragment_ViewBinding implements Unbinder {
  private IncomeDetailSystemFragment target;

  @UiThread
  public IncomeDetailSystemFragment_ViewBinding(IncomeDetailSystemFragment target, View source) {
    // The target is kept only so unbind can reach the same fragment later.
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvScheduling = Utils.findRequiredViewAsType(source, R.id.tv_scheduling, "field 'tvScheduling'", TextView.class);
    target.tvDeductionDate = Utils.findRequiredViewAsType(source, R.id.tv_deduction_date, "field 'tvDeductionDate'", TextView.class);
    // This is the only binding here that expects a FrameLayout; the others are TextViews.
    target.flOrder = Utils.findRequiredViewAsType(source, R.id.fl_order, "field 'flOrder'", FrameLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailSystemFragment target = this.target;
    // A second call finds the target already null and throws, so each binding can be cleared just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on.
    target.tvMoney = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvCustomer = null;
    target.tvScheduling = null;
    target.tvDeductionDate = null;
    target.flOrder = null;
    target.tvOrder = null;
  }
}
