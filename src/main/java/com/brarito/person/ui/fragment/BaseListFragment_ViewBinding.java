package com.brarito.person.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds the refresh layout and the list shared by every list fragment; the subclass bindings call
 * this constructor first and then bind their own views.
 */
public class BaseListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose shared list views are bound. It is null once unbind has run.
   */
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    // Kept so unbind can clear the same two fields that are filled below.
    this.target = target;

    // Both views are required: every list layout must carry these two ids with these types.
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'srlLayout'", SwipyRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment must not touch the refresh layout or the list until it is
    // bound again.
    target.srlLayout = null;
    target.recyclerView = null;
  }
}
