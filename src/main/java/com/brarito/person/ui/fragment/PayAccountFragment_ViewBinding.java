/*
 * Binds and releases the sixteen view fields that PayAccountFragment marks with @BindView. The
 * constructor looks up each view by id inside the given root view and stores it on the fragment,
 * cast to its field type. unbind reverses this by setting every one of those fields to null. A
 * binding works only once: after unbind it keeps no target, and a second unbind fails.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class PayAccountFragment_ViewBinding implements Unbinder {
  private PayAccountFragment target;

  @UiThread
  public PayAccountFragment_ViewBinding(PayAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the view tree or the view has another
    // type, and the quoted field name goes into that error message. Each id here must therefore
    // exist in the layout the fragment inflates.
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.flBank = Utils.findRequiredViewAsType(source, R.id.fl_bank, "field 'flBank'", FrameLayout.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAliPay'", TextView.class);
    target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    target.flAliPay = Utils.findRequiredViewAsType(source, R.id.fl_alipay, "field 'flAliPay'", FrameLayout.class);
    target.flWx = Utils.findRequiredViewAsType(source, R.id.fl_wx, "field 'flWx'", FrameLayout.class);
    target.tvPayBank = Utils.findRequiredViewAsType(source, R.id.tv_pay_bank, "field 'tvPayBank'", TextView.class);
    target.flPayBank = Utils.findRequiredViewAsType(source, R.id.fl_pay_bank, "field 'flPayBank'", FrameLayout.class);
    target.llLastFastPay = Utils.findRequiredViewAsType(source, R.id.ll_last_fast_pay, "field 'llLastFastPay'", LinearLayout.class);
    target.tvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'tvLastAmount'", TextView.class);
    target.tvLastReason = Utils.findRequiredViewAsType(source, R.id.tv_last_reason, "field 'tvLastReason'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tv_last_date, "field 'tvLastDate'", TextView.class);
    target.tvLastStatus = Utils.findRequiredViewAsType(source, R.id.tv_last_status, "field 'tvLastStatus'", TextView.class);
    target.tvLastRepay = Utils.findRequiredViewAsType(source, R.id.tv_last_repay, "field 'tvLastRepay'", TextView.class);
    target.llFastPayRecord = Utils.findRequiredViewAsType(source, R.id.ll_fast_pay_record, "field 'llFastPayRecord'", LinearLayout.class);
    target.tvFastPayMore = Utils.findRequiredViewAsType(source, R.id.tv_fast_pay_more, "field 'tvFastPayMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAccountFragment target = this.target;
    // A second unbind throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes the check above fail on any later unbind.
    this.target = null;

    // Setting the fields to null lets the view hierarchy be released while the fragment object
    // lives on. Any code that reads these fields after unbind sees null.
    target.tvBank = null;
    target.flBank = null;
    target.tvAliPay = null;
    target.tvBindWx = null;
    target.flAliPay = null;
    target.flWx = null;
    target.tvPayBank = null;
    target.flPayBank = null;
    target.llLastFastPay = null;
    target.tvLastAmount = null;
    target.tvLastReason = null;
    target.tvLastDate = null;
    target.tvLastStatus = null;
    target.tvLastRepay = null;
    target.llFastPayRecord = null;
    target.tvFastPayMore = null;
  }
}
