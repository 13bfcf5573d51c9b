package com.brarito.person.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarito.person.R;
import com.brarito.person.ui.view.MapNavigatorSelectDialog;

/**
 * Binding for layout dialog_map_navigator_select. The have* variables show or hide the entry of
 * each map app, and the viewCtrl variable receives the clicks on the entries and on cancel.
 * DataBindingUtil.inflate creates it through bind(View).
 */
public class DialogMapNavigatorSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView baidu;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView gaode;

  @NonNull
  public final TextView tencent;

  /**
   * Read inside each listener when the click happens, so setting null later turns all four entries
   * off.
   */
  @Nullable
  private MapNavigatorSelectDialog mViewCtrl;

  protected DialogMapNavigatorSelectBinding(@NonNull View root, @NonNull TextView baidu,
      @NonNull TextView cancel, @NonNull TextView gaode, @NonNull TextView tencent) {
    super(root);
    this.baidu = baidu;
    this.cancel = cancel;
    this.gaode = gaode;
    this.tencent = tencent;
  }

  /**
   * Each click calls the matching method of the control at the time of the click; with no control
   * set, the clicks do nothing.
   */
  public void setViewCtrl(@Nullable MapNavigatorSelectDialog viewCtrl) {
    // Listeners are attached here and not in the constructor, so the entries ignore clicks until a
    // control has been set once.
    this.mViewCtrl = viewCtrl;
    baidu.setOnClickListener(v -> {
      if (mViewCtrl != null) {
        mViewCtrl.toBaiduMap();
      }
    });
    gaode.setOnClickListener(v -> {
      if (mViewCtrl != null) {
        mViewCtrl.toGaoDeMap();
      }
    });
    tencent.setOnClickListener(v -> {
      if (mViewCtrl != null) {
        mViewCtrl.toTencentMap();
      }
    });
    cancel.setOnClickListener(v -> {
      if (mViewCtrl != null) {
        mViewCtrl.onCancelClick();
      }
    });
  }

  /**
   * GONE rather than INVISIBLE, so a hidden map entry takes no space and the remaining entries
   * close up. The other two setters follow the same rule.
   */
  public void setHaveBaidu(boolean haveBaidu) {
    baidu.setVisibility(haveBaidu ? View.VISIBLE : View.GONE);
  }

  public void setHaveGaoDe(boolean haveGaoDe) {
    gaode.setVisibility(haveGaoDe ? View.VISIBLE : View.GONE);
  }

  public void setHaveTencent(boolean haveTencent) {
    tencent.setVisibility(haveTencent ? View.VISIBLE : View.GONE);
  }

  @NonNull
  public static DialogMapNavigatorSelectBinding bind(@NonNull View view) {
    // Each view is required; a layout without one of these ids fails here and names the id.
    int id;
    missingId: {
      id = R.id.baidu;
      TextView baidu = view.findViewById(id);
      if (baidu == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = view.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gaode;
      TextView gaode = view.findViewById(id);
      if (gaode == null) {
        break missingId;
      }

      id = R.id.tencent;
      TextView tencent = view.findViewById(id);
      if (tencent == null) {
        break missingId;
      }

      return new DialogMapNavigatorSelectBinding(view, baidu, cancel, gaode, tencent);
    }
    // Reached only through a break, so id holds the first view that was not found, checked in the
    // order baidu, cancel, gaode, tencent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
