/*
 * Binds the seven view fields of MainActivity, used by its tab and QR code handlers, by looking
 * each one up by id under a root view, and clears them again on unbind.
 */
package com.brarito.person.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Without an explicit root, lookups run from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or the view has another type;
        // the quoted field name appears in that error.
        target.rlHome = Utils.findRequiredViewAsType(source, R.id.bottom_menu_home, "field 'rlHome'", LinearLayout.class);
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.bottom_menu_home_img, "field 'imgHome'", ImageView.class);
        target.txtHome = Utils.findRequiredViewAsType(source, R.id.bottom_menu_home_txt, "field 'txtHome'", TextView.class);
        target.rlMine = Utils.findRequiredViewAsType(source, R.id.bottom_menu_mine, "field 'rlMine'", LinearLayout.class);
        target.imgMine = Utils.findRequiredViewAsType(source, R.id.bottom_menu_mine_img, "field 'imgMine'", ImageView.class);
        target.txtMine = Utils.findRequiredViewAsType(source, R.id.bottom_menu_mine_txt, "field 'txtMine'", TextView.class);
        target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode,"field 'tvQrcode'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's hold on its views after unbinding.
        target.rlHome = null;
        target.imgHome = null;
        target.txtHome = null;
        target.rlMine = null;
        target.imgMine = null;
        target.txtMine = null;
        target.tvQrcode = null;
    }

}
