/*
 * Binds one SignContractRecordEntity per row of item_sign_contract_record, showing the contract
 * name, the signing company and the sign time.
 */
package com.brarito.person.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.service.entity.SignContractRecordEntity;
import com.brarito.person.util.DateUtils;

import javax.inject.Inject;

public class SignContractRecordAdapter extends BaseQuickAdapter<SignContractRecordEntity, BaseViewHolder> {

    @Inject
    public SignContractRecordAdapter() {
        super(R.layout.item_sign_contract_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignContractRecordEntity item) {
        // The sign time is formatted by getyyyyMMddHHmm, and that result is then passed through
        // replaceTag before display.
        helper.setText(R.id.tv_title, item.getContractName())
                .setText(R.id.tv_date, DateUtils.replaceTag(DateUtils.getyyyyMMddHHmm(item.getSignTime())))
                .setText(R.id.tv_company, item.getSignCompanyName());
    }
}
