/*
 * Renders IPopListItem rows and marks the one whose id equals selectedItemId with a visible check
 * image and color c6; every other row hides the check and uses c21.
 */
package com.brarito.person.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.interfaces.IPopListItem;

public class SelectCompanyAdapter extends BaseQuickAdapter<IPopListItem, BaseViewHolder> {

    /**
     * This is null until a setter runs, so nothing is marked at first. The setters don't redraw,
     * so rows use a new id only on their next bind.
     */
    private String selectedItemId = null;

    public SelectCompanyAdapter() {
        super(R.layout.item_select_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, IPopListItem item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getPopListItemName());

        // An empty item id is never marked, even when selectedItemId is empty too.
        if (!TextUtils.isEmpty(item.getPopListItemId()) && TextUtils.equals(item.getPopListItemId(), selectedItemId)) {
            helper.setGone(R.id.img_checked, true);
            textView.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
        } else {
            helper.setGone(R.id.img_checked, false);
            textView.setTextColor(WCApplication.getInstance().getWColor(R.color.c21));
        }
    }

    public void setSelectedItemId(int selectedItemId) {
        // The id is stored as decimal text, so 42 matches an item whose id is "42".
        this.selectedItemId = String.valueOf(selectedItemId);
    }

    public void setSelectedItemId(String selectedItemId) {
        this.selectedItemId = selectedItemId;
    }
}
