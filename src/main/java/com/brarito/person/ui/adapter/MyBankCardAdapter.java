/*
 * Shows one item_mybank row per AccountBank: the bank name as is, and the card number after
 * passing it through EntityStringUtils.getString4Secret2. No click listeners are registered for
 * this row.
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.util.EntityStringUtils;

import javax.inject.Inject;

public class MyBankCardAdapter extends BaseQuickAdapter<AccountBank, BaseViewHolder> {
    @Inject
    public MyBankCardAdapter() {
        super(R.layout.item_mybank);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBank item) {
        helper.setText(R.id.tv_bankname,item.getBankName())
             .setText(R.id.tv_bankcard, EntityStringUtils.getString4Secret2(item.getCardNumber()));
    }

}
