/*
 * Binds the insurance fragment's date row, date label, menu row and scrolling notice after the
 * base list bindings, and nulls them again on unbind so the fragment holds no views after its view
 * is gone.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.ScrollTextView;

public class InsuFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private InsuFragment target;

  @UiThread
  public InsuFragment_ViewBinding(InsuFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", ScrollTextView.class);
  }

  @Override
  public void unbind() {
    InsuFragment target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDate = null;
    target.tvDate = null;
    target.llMenu = null;
    target.tvNotice = null;

    super.unbind();
  }
}
