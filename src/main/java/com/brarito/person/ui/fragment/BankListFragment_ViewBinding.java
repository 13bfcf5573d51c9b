/*
 * Extends the base list binding. The constructor lets the superclass bind the inherited views
 * first, then binds edtName. unbind clears edtName and then calls the superclass unbind.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.brarito.person.R;

public class BankListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private BankListFragment target;

    @UiThread
    public BankListFragment_ViewBinding(BankListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    }

    @Override
    public void unbind() {
        BankListFragment target = this.target;
        // A second unbind throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtName = null;

        // The superclass unbind runs last so it can clear the inherited fields after this class's
        // own field is cleared.
        super.unbind();
    }
}
