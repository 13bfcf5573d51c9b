/*
 * Connects the fragment's filter views to views in its inflated layout and later clears them. The
 * constructor binds the base list views through super first, then the four filter views. unbind
 * works in reverse, clearing its own fields before the base ones.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class RewardPunishmentsFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private RewardPunishmentsFragment target;

  @UiThread
  public RewardPunishmentsFragment_ViewBinding(RewardPunishmentsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type, instead of leaving the field null.
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardPunishmentsFragment target = this.target;
    // unbind may run only once; clearing target makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llType = null;
    target.tvType = null;
    target.llMenu = null;
    target.tvDate = null;

    super.unbind();
  }
}
