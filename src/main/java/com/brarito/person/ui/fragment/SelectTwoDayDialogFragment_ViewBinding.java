/*
 * ButterKnife view binding for SelectTwoDayDialogFragment. The constructor finds each annotated
 * view in the inflated layout by id and assigns it to the fragment's package-private fields.
 * unbind clears those fields and can run only once.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;
import com.brarito.person.ui.view.CustomDatePicker;

public class SelectTwoDayDialogFragment_ViewBinding implements Unbinder {

    private SelectTwoDayDialogFragment target;
    /**
     * Constructor for internal usage only.
     */
    @UiThread
    public SelectTwoDayDialogFragment_ViewBinding(SelectTwoDayDialogFragment target, View source) {
        this.target = target;

        // The required lookups throw when the id is absent or the view has the wrong type, so a
        // layout mismatch fails at bind time rather than later.
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvStartLine = Utils.findRequiredView(source, R.id.tv_start_line, "field 'tvStartLine'");
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvEndLine = Utils.findRequiredView(source, R.id.tv_end_line, "field 'tvEndLine'");
        target.customDatePicker = Utils.findRequiredViewAsType(source, R.id.cdp_view, "field 'customDatePicker'", CustomDatePicker.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTwoDayDialogFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStart = null;
        target.tvStartLine = null;
        target.tvEnd = null;
        target.tvEndLine = null;
        target.customDatePicker = null;
        target.tvReset = null;
        target.tvConfirm = null;
    }
}
