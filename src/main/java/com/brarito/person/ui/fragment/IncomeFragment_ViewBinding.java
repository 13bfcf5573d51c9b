/*
 * Binds the three views that IncomeFragment adds on top of BaseListFragment and clears them again.
 * The constructor first lets the parent binding fill the base list views and then looks up the
 * date label, menu row and scrolling notice by id. unbind clears this level's fields and then
 * hands over to the parent.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.ScrollTextView;

public class IncomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private IncomeFragment target;

  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    // The parent binding has to run first so that the inherited list views are set as well.
    super(target, source);

    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", ScrollTextView.class);
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    // Each level keeps its own target field, so this check only catches a repeated unbind on this
    // subclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.llMenu = null;
    target.tvNotice = null;

    // The parent's unbind comes last, after this level's fields are cleared, and it clears the
    // base list views.
    super.unbind();
  }
}
