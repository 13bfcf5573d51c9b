/*
 * ButterKnife view binding for SendCodeVerifyDialogFragment. The constructor assigns the four
 * annotated views from the inflated layout to the fragment's fields, and unbind sets them back to
 * null once.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.VerifyCodeView;

public class SendCodeVerifyDialogFragment_ViewBinding implements Unbinder {

    private SendCodeVerifyDialogFragment target;
    /**
     * Constructor for internal usage only.
     */
    @UiThread
    public SendCodeVerifyDialogFragment_ViewBinding(SendCodeVerifyDialogFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here, at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetCode'", TextView.class);
        target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendCodeVerifyDialogFragment target = this.target;
        // Binding can be cleared only once; a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPhone = null;
        target.tvGetCode = null;
        target.verifyCodeView = null;
    }
}
