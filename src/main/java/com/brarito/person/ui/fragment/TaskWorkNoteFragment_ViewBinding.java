package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

/**
 * Binds the note image list, the note video, its replay button and the two action buttons.
 */
public class TaskWorkNoteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose note views are bound. It is null after the first unbind.
   */
  private TaskWorkNoteFragment target;

  @UiThread
  public TaskWorkNoteFragment_ViewBinding(TaskWorkNoteFragment target, View source) {
    this.target = target;

    // Each view is required; a missing id or a wrong view type throws and names the field.
    target.rvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'rvNote'", RecyclerView.class);
    target.vvNote = Utils.findRequiredViewAsType(source, R.id.vv_note, "field 'vvNote'", VideoView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskWorkNoteFragment target = this.target;
    // A second unbind call fails here rather than silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared, so the binding keeps no fragment.
    this.target = null;

    // After these lines the fragment's list, video and buttons read as null.
    target.rvNote = null;
    target.vvNote = null;
    target.tvSubmit = null;
    target.tvContinue = null;
    target.ivReplay = null;
  }
}
