/*
 * Connects a BindCustomerFragment's view fields to views in an inflated layout and later clears
 * them. The constructor looks up each required view by id and casts it to the field's type. unbind
 * nulls the same fields so the fragment stops holding the views, and it may run only once per
 * binding.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class BindCustomerFragment_ViewBinding implements Unbinder {
  private BindCustomerFragment target;

  @UiThread
  public BindCustomerFragment_ViewBinding(BindCustomerFragment target, View source) {
    this.target = target;

    target.flSkill = Utils.findRequiredViewAsType(source, R.id.fl_skill, "field 'flSkill'", FrameLayout.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.flSettle = Utils.findRequiredViewAsType(source, R.id.fl_settle, "field 'flSettle'", FrameLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The layout id f_rv_had differs from the field name rvHad; the description string names the
    // field, so a missing view is reported by the field it was meant for.
    target.rvHad = Utils.findRequiredViewAsType(source, R.id.f_rv_had, "field 'rvHad'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCustomerFragment target = this.target;
    // The first unbind call clears the target reference, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSkill = null;
    target.tvSettlement = null;
    target.tvCustomer = null;
    target.flSettle = null;
    target.tvSubmit = null;
    target.rvHad = null;
  }
}
