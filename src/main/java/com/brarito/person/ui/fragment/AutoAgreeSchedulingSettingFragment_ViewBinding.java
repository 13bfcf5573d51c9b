/*
 * Connects the fragment's five @BindView fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * nulls the same fields and may run only once per binding.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class AutoAgreeSchedulingSettingFragment_ViewBinding implements Unbinder {
    private AutoAgreeSchedulingSettingFragment target;

    @UiThread
    public AutoAgreeSchedulingSettingFragment_ViewBinding(AutoAgreeSchedulingSettingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another view type, and names
        // the field in the message.
        target.rlAgree = Utils.findRequiredViewAsType(source, R.id.rl_agree, "field 'rlAgree'", RelativeLayout.class);
        target.rlReject = Utils.findRequiredViewAsType(source, R.id.rl_reject, "field 'rlReject'", RelativeLayout.class);
        target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        target.ivReject = Utils.findRequiredViewAsType(source, R.id.iv_reject, "field 'ivReject'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoAgreeSchedulingSettingFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAgree = null;
        target.rlReject = null;
        target.tvReject = null;
        target.ivAgree = null;
        target.ivReject = null;
    }
}
