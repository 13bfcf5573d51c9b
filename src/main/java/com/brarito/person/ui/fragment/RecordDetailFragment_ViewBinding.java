/*
 * Connects a RecordDetailFragment to the twelve views of its inflated layout and releases them
 * again: the constructor looks up each text view and frame row by id and assigns it to the
 * matching fragment field, and unbind sets those same fields back to null.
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

public class RecordDetailFragment_ViewBinding implements Unbinder {
  private RecordDetailFragment target;

  @UiThread
  public RecordDetailFragment_ViewBinding(RecordDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so a layout missing any of these ids fails at bind time rather than later in
    // showData.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderNo'", TextView.class);
    target.flScheduling = Utils.findRequiredViewAsType(source, R.id.fl_scheduling, "field 'flScheduling'", FrameLayout.class);
    target.tvScheduling = Utils.findRequiredViewAsType(source, R.id.tv_scheduling, "field 'tvScheduling'", TextView.class);
    target.flReward = Utils.findRequiredViewAsType(source, R.id.fl_reward, "field 'flReward'", FrameLayout.class);
    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FrameLayout.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.flDeduction = Utils.findRequiredViewAsType(source, R.id.fl_deduction, "field 'flDeduction'", FrameLayout.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailFragment target = this.target;
    // target is cleared before the fields, so the first unbind succeeds and any repeated call
    // fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references into the view tree; the fragment must
    // not touch these views after unbind.
    target.tvMoney = null;
    target.tvCustomer = null;
    target.tvTime = null;
    target.tvOrderNo = null;
    target.flScheduling = null;
    target.tvScheduling = null;
    target.flReward = null;
    target.flTime = null;
    target.tvReward = null;
    target.tvPayWay = null;
    target.flDeduction = null;
    target.tvDeduction = null;
  }
}
