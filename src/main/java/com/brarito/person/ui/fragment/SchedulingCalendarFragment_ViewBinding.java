/*
 * Binds the fragment's eight view fields to views found by id in the inflated layout, and nulls
 * them all again on unbind. Each lookup uses findRequiredViewAsType, which fails when the id is
 * missing or the view has a different type; the quoted field name goes into that error. The
 * binding holds its target only until unbind.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.brarito.person.R;

public class SchedulingCalendarFragment_ViewBinding implements Unbinder {
  private SchedulingCalendarFragment target;

  @UiThread
  public SchedulingCalendarFragment_ViewBinding(SchedulingCalendarFragment target, View source) {
    this.target = target;

    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_rv, "field 'recyclerView'", RecyclerView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.imgShowHide = Utils.findRequiredViewAsType(source, R.id.img_show_hide, "field 'imgShowHide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingCalendarFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer refers to the old views once they are
    // unbound.
    target.calendarLayout = null;
    target.mCalendarView = null;
    target.tvCurrentMonth = null;
    target.tvPre = null;
    target.tvNext = null;
    target.recyclerView = null;
    target.llView = null;
    target.imgShowHide = null;
  }
}
