/*
 * ButterKnife binding for SchedulingDetailsFragment. The constructor looks up each bound id under
 * the given root view and assigns the typed view to the matching fragment field. unbind later sets
 * every one of those fields back to null, so the fragment stops holding views from a destroyed
 * layout. findRequiredViewAsType throws an IllegalStateException when an id is missing from the
 * layout or its view has another type, so the layout and these fields must change together.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.CountDownView;

public class SchedulingDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SchedulingDetailsFragment target;

  @UiThread
  public SchedulingDetailsFragment_ViewBinding(SchedulingDetailsFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.tvSchedulingName = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_name, "field 'tvSchedulingName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvSchedulingDate = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_date, "field 'tvSchedulingDate'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvSchedulingTime = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_time, "field 'tvSchedulingTime'", TextView.class);
    target.tvSchedulingLocation = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_location, "field 'tvSchedulingLocation'", TextView.class);
    target.tvPunchWay = Utils.findRequiredViewAsType(source, R.id.tv_punch_way, "field 'tvPunchWay'", TextView.class);
    target.tvPunchType = Utils.findRequiredViewAsType(source, R.id.tv_punch_type, "field 'tvPunchType'", TextView.class);
    target.llPunchType = Utils.findRequiredViewAsType(source, R.id.ll_punch_type, "field 'llPunchType'", LinearLayout.class);
    target.tvSchedulingPrice = Utils.findRequiredViewAsType(source, R.id.tv_scheduling_price, "field 'tvSchedulingPrice'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    // The countdown view is a custom class, so the view with this id must be a CountDownView.
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", CountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingDetailsFragment target = this.target;
    // Unbinding twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields, such as a late countdown callback, meets null views.
    target.tvSchedulingName = null;
    target.tvCompany = null;
    target.tvSchedulingDate = null;
    target.tvIndustry = null;
    target.tvSchedulingTime = null;
    target.tvSchedulingLocation = null;
    target.tvPunchWay = null;
    target.tvPunchType = null;
    target.llPunchType = null;
    target.tvSchedulingPrice = null;
    target.tvAgree = null;
    target.tvReject = null;
    target.llOption = null;
    target.llCount = null;
    target.countDown = null;
  }
}
