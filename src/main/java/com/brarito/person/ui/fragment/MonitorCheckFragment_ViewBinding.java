/*
 * Binds the fragment's right-hand title text view on top of the BaseListFragment_ViewBinding
 * bindings and clears it on unbind.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class MonitorCheckFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MonitorCheckFragment target;

  @UiThread
  public MonitorCheckFragment_ViewBinding(MonitorCheckFragment target, View source) {
    // The base bindings run first; tv_right missing or not a TextView then throws.
    super(target, source);

    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    MonitorCheckFragment target = this.target;
    // A second unbind throws; super.unbind runs last, after this class's field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;

    super.unbind();
  }
}
