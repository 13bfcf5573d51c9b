package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

/**
 * Binds the advertisement image and the countdown text; unbind clears both.
 */
public class AdvertisementFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on the first unbind. Null marks the bindings as already
   * cleared.
   */
  private AdvertisementFragment target;

  @UiThread
  public AdvertisementFragment_ViewBinding(AdvertisementFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or holds another view type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementFragment target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding no longer holds the fragment.
    this.target = null;

    // After this the fragment's image and countdown fields read as null.
    target.image = null;
    target.tvTime = null;
  }
}
