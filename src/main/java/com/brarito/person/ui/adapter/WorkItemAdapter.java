/*
 * Shows each WorkItemEntity as an icon with a badge for its unprocessed count, and forwards icon
 * taps to the adapter's child-click listener.
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.WorkItemEntity;

public class WorkItemAdapter extends BaseQuickAdapter<WorkItemEntity, BaseViewHolder> {

    public WorkItemAdapter() {
        super(R.layout.item_work);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemEntity item) {
        // Adding "" turns the count into text so it is not read as a string resource id. The badge
        // is gone unless the count is above zero.
        helper.setImageResource(R.id.img_icon, item.getIcon())
                .setText(R.id.tv_count, item.getUnProcessCount() + "")
                .setGone(R.id.tv_count, item.getUnProcessCount() > 0)
                .addOnClickListener(R.id.img_icon);

    }
}
