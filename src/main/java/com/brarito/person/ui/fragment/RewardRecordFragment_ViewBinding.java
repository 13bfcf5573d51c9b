/*
 * Connects the record fragment's summary and filter views to views in its inflated layout and
 * later clears them. The constructor binds the base list views through super first, then five own
 * views. unbind clears those five fields before handing off to the base unbind.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class RewardRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private RewardRecordFragment target;

  @UiThread
  public RewardRecordFragment_ViewBinding(RewardRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type, instead of leaving the field null.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardRecordFragment target = this.target;
    // Clearing target means a second unbind call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.llType = null;
    target.tvType = null;
    target.llMenu = null;
    target.tvDate = null;

    super.unbind();
  }
}
