/*
 * Single-choice list for a popup window over any IPopListItem. Each row shows the item name and
 * shows v_first only on the first layout position. The row whose id matches selectedItemId gets a
 * visible check image and color c6; every other row hides the image and uses c20.
 */
package com.brarito.person.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.interfaces.IPopListItem;

public class PopListItemAdapter extends BaseQuickAdapter<IPopListItem, BaseViewHolder> {

    /**
     * Stays null until a setter runs, so no row is marked. An item with an empty or null id is
     * never marked either.
     */
    private String selectedItemId=null;

    public PopListItemAdapter() {
        super(R.layout.item_popwindow);
    }


    @Override
    protected void convert(BaseViewHolder holder, IPopListItem item) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getPopListItemName());
        holder.setGone(R.id.v_first, holder.getLayoutPosition() == 0);
        if (!TextUtils.isEmpty(item.getPopListItemId())&&TextUtils.equals(item.getPopListItemId(), selectedItemId)){
            holder.setGone(R.id.img_checked, true);
            tvName.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
        }else{
            holder.setGone(R.id.img_checked, false);
            tvName.setTextColor(WCApplication.getInstance().getWColor(R.color.c20));
        }
    }

    /**
     * Converts the int to text, so 7 becomes "7". Neither setter refreshes rows, so callers must
     * notify the adapter afterwards.
     */
    public void setSelectedItemId(int selectedItemId) {
        this.selectedItemId = String.valueOf(selectedItemId);
    }

    public void setSelectedItemId(String selectedItemId) {
        this.selectedItemId = selectedItemId;
    }
}
