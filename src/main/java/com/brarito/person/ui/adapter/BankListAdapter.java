/*
 * Shows DictionaryVO entries as item_bank rows, each row's tv_name displaying the entry's dicName;
 * nothing else is bound and no clicks are registered.
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.DictionaryVO;

import javax.inject.Inject;

public class BankListAdapter extends BaseQuickAdapter<DictionaryVO, BaseViewHolder> {

	@Inject
	public BankListAdapter() {
		super(R.layout.item_bank);
	}

	@Override
	protected void convert(BaseViewHolder helper, DictionaryVO item) {
		helper.setText(R.id.tv_name, item.getDicName());
	}
}
