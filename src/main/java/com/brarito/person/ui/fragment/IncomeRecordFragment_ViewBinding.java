/*
 * Binds the income-record fragment's date label and menu row from the inflated layout, after the
 * base list bindings are made, and clears both again on unbind.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class IncomeRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private IncomeRecordFragment target;

  @UiThread
  public IncomeRecordFragment_ViewBinding(IncomeRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncomeRecordFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.llMenu = null;

    // This class's own fields are released first, then the base class clears the list views it
    // bound.
    super.unbind();
  }
}
