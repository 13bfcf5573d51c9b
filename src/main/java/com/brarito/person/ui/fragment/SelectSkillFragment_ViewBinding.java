/*
 * Assigns SelectSkillFragment's count label, chosen-skills list and submit button from the ids
 * tv_count, f_rv_had and tv_submit, after the parent binding has set the inherited fields. unbind
 * clears these three and then hands over to the parent unbind.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class SelectSkillFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SelectSkillFragment target;

  @UiThread
  public SelectSkillFragment_ViewBinding(SelectSkillFragment target, View source) {
    // The parent runs first, so inherited fields are set before this class's lookups.
    super(target, source);
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvHad = Utils.findRequiredViewAsType(source, R.id.f_rv_had, "field 'rvHad'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectSkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.rvHad = null;
    target.tvSubmit = null;

    // Runs last, after target is cleared; a repeated unbind throws above and never reaches the
    // parent.
    super.unbind();
  }
}
