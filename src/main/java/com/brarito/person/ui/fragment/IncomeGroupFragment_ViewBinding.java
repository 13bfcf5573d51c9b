/*
 * Puts the pager and the two tab TextViews of an IncomeGroupFragment layout into its fields and
 * clears them again. The constructor looks up each view by id in the root view, and ButterKnife
 * throws if one is missing or of another type. unbind nulls those fields and drops the target, and
 * a second unbind throws.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class IncomeGroupFragment_ViewBinding implements Unbinder {
  private IncomeGroupFragment target;

  @UiThread
  public IncomeGroupFragment_ViewBinding(IncomeGroupFragment target, View source) {
    // The fragment is kept so that unbind can later clear the same fields.
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvIncomeRecord = Utils.findRequiredViewAsType(source, R.id.tv_income_record, "field 'tvIncomeRecord'", TextView.class);
    target.tvIncomeDetails = Utils.findRequiredViewAsType(source, R.id.tv_income_details, "field 'tvIncomeDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.vp = null;
    target.tvIncomeRecord = null;
    target.tvIncomeDetails = null;
  }
}
