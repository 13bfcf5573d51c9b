/*
 * Connects the seven @BindView fields of BankCardAddFragment to views in its layout, and clears
 * them. The constructor looks each id up in source with a required, type-checked lookup. unbind
 * nulls the same fields and is allowed only once.
 */
package com.brarito.person.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarito.person.R;

public class BankCardAddFragment_ViewBinding implements Unbinder {
    private BankCardAddFragment target;

    @UiThread
    public BankCardAddFragment_ViewBinding(BankCardAddFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or has a
        // different view type.
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", EditText.class);
        target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'imgCamera'", ImageView.class);
        target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardAddFragment target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views from the released layout.
        target.tvAdd = null;
        target.tvName = null;
        target.tvIdcard = null;
        target.tvBank = null;
        target.edtBank = null;
        target.imgCamera = null;
        target.llBank = null;
    }
}
