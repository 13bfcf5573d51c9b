/*
 * Connects DebugChangeUrlView's radioGroup field to the rg_layout view found under a source view,
 * and unbind clears that field again.
 */
package com.brarito.person.ui.view;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class DebugChangeUrlView_ViewBinding implements Unbinder {
    private DebugChangeUrlView target;

    @UiThread
    public DebugChangeUrlView_ViewBinding(DebugChangeUrlView target) {
        this(target, target);
    }

    @UiThread
    public DebugChangeUrlView_ViewBinding(DebugChangeUrlView target, View source) {
        this.target = target;

        // If rg_layout is missing from source, this throws with a message naming the 'radioGroup'
        // field.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DebugChangeUrlView target = this.target;
        // Since the first unbind nulls target, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
    }
}
