/*
 * Binds each SchedulingCodeApply to an item_apply row, showing the scheduling name with its
 * dashless date and a colored status label.
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.SchedulingCodeApply;

import javax.inject.Inject;

public class ApplyAdapter extends BaseQuickAdapter<SchedulingCodeApply, BaseViewHolder> {

	@Inject
	public ApplyAdapter() {
		super(R.layout.item_apply);
	}

	@Override
	protected void convert(BaseViewHolder helper, SchedulingCodeApply item) {
		// A non-numeric status throws here; status 1 gets the first label in c10, any other value
		// the second label in c3.
		int status = Integer.parseInt(item.getStatus());
		boolean isApply = status == 1;
		helper.setText(R.id.tv_name, item.getSchedulingName() + item.getSchedulingDate().replaceAll("-", ""))
				.setTextColor(R.id.tv_status, WCApplication.getInstance().getWColor(isApply ? R.color.c10 : R.color.c3))
				.setText(R.id.tv_status, isApply ? "申请中" : "已同意");
	}


}
