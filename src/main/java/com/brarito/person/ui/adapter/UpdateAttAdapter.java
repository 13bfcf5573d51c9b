/*
 * Editable list of price units, where each row holds an EditText bound to one LocalPriceUnitObj.
 * Each bind swaps the EditText's watcher for a new PriceTextWatcher tied to that row's item, so
 * typed text is limited by the unit's noteValue and written back into the item's count through
 * moneyProtect. Items in the protect list hide their delete button, and delete taps go to the
 * adapter's child-click listener.
 */
package com.brarito.person.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.LocalPriceUnitObj;
import com.brarito.person.util.EntityStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UpdateAttAdapter extends BaseQuickAdapter<LocalPriceUnitObj, BaseViewHolder> {


    /**
     * When this is null, every row shows its delete button; otherwise only items not in this list
     * do.
     */
    private ArrayList<LocalPriceUnitObj> protect;

    /**
     * Recycled EditTexts are reused across items, so the map remembers the watcher on each one.
     * Without removing that watcher, typing would also write into the previously bound item.
     */
    private Map<EditText, TextWatcher> viewWatcher = new HashMap<>();

    @Inject
    public UpdateAttAdapter() {
        super(R.layout.item_update_att);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalPriceUnitObj localPriceUnitObj) {

        EditText editText = helper.getView(R.id.edt_money);
        if (viewWatcher.get(editText) != null) {
            editText.removeTextChangedListener(viewWatcher.get(editText));
        }
        viewWatcher.put(editText, new PriceTextWatcher(localPriceUnitObj));
        editText.addTextChangedListener(viewWatcher.get(editText));

        // This runs after the new watcher is attached, so the restored count also passes through
        // moneyProtect.
        editText.setText(localPriceUnitObj.getCount());

        helper.setGone(R.id.tv_delete, protect == null || !protect.contains(localPriceUnitObj))
                .setText(R.id.tv_title, localPriceUnitObj.getUnit().getDicName())
                .addOnClickListener(R.id.tv_delete);
    }


    /**
     * 金额正则保护
     */
    private class PriceTextWatcher implements TextWatcher {

        LocalPriceUnitObj localPriceUnitObj;

        public PriceTextWatcher(LocalPriceUnitObj localPriceUnitObj) {
            this.localPriceUnitObj = localPriceUnitObj;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // noteValue is either one integer or two comma-separated integers: "8" allows 8
            // integer digits and 0 decimals, and "6,2" allows 6 and 2. Non-numeric parts make
            // Integer.valueOf throw. An empty noteValue applies no limit.
            String validateRegular = localPriceUnitObj.getUnit().getNoteValue();
            if (!TextUtils.isEmpty(validateRegular)) {
                if (!validateRegular.contains(",")) {
                    moneyProtect(s, null, Integer.valueOf(validateRegular), 0, localPriceUnitObj);
                } else {
                    String[] strings = validateRegular.split(",");
                    moneyProtect(s, null, Integer.valueOf(strings[0]), Integer.valueOf(strings[1]), localPriceUnitObj);
                }
            }
        }

    }

    private void moneyProtect(Editable s, String max, int integerNum, int decimalNum, LocalPriceUnitObj localPriceUnitObj) {
        // Empty text or a lone "." clears the field and sets the count to null. Any other text is
        // cut by autoCut to the digit limits, and the result becomes the count.
        if (!TextUtils.isEmpty(s) && !s.toString().equals(".")) {
            if (!TextUtils.isEmpty(max)) {
                if (Double.valueOf(s.toString()) > Double.valueOf(max)) {
                    localPriceUnitObj.setCount(max);
                    s.clear();
                    s.append(max);
                } else {
                    EntityStringUtils.autoCut(s, integerNum, decimalNum);
                    localPriceUnitObj.setCount(s.toString());
                }
            } else {
                EntityStringUtils.autoCut(s, integerNum, decimalNum);
                localPriceUnitObj.setCount(s.toString());
            }
        } else {
            s.clear();
            localPriceUnitObj.setCount(null);
        }
    }


    public ArrayList<LocalPriceUnitObj> getProtect() {
        return protect;
    }

    public void setProtect(ArrayList<LocalPriceUnitObj> protect) {
        this.protect = protect;
    }
}
