/*
 * Binds four views of DeductionRecordFragment to its fields. The constructor first runs the base
 * list binding, then looks up each view by id in the source view; a view that is missing or of the
 * wrong type makes the lookup fail. unbind clears these fields before running the base unbind.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class DeductionRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private DeductionRecordFragment target;

  @UiThread
  public DeductionRecordFragment_ViewBinding(DeductionRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeductionRecordFragment target = this.target;
    // Calling unbind a second time throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.llType = null;
    target.tvType = null;
    target.llMenu = null;

    super.unbind();
  }
}
