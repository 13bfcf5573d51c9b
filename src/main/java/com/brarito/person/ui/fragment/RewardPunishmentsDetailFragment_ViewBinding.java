/*
 * Connects a RewardPunishmentsDetailFragment to the seven text views of its layout: the
 * constructor finds each by id and stores it on the fragment, and unbind clears them again.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class RewardPunishmentsDetailFragment_ViewBinding implements Unbinder {
  private RewardPunishmentsDetailFragment target;

  @UiThread
  public RewardPunishmentsDetailFragment_ViewBinding(RewardPunishmentsDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or names a view that is not a
    // TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvScheduling = Utils.findRequiredViewAsType(source, R.id.tv_scheduling, "field 'tvScheduling'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardPunishmentsDetailFragment target = this.target;
    // Since target is cleared on the first call, a second unbind fails here rather than repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the views it was bound to.
    target.tvType = null;
    target.tvAmount = null;
    target.tvScheduling = null;
    target.tvIndustry = null;
    target.tvDate = null;
    target.tvUser = null;
    target.tvNote = null;
  }
}
