/*
 * Shows the e-signing contract records as a list: initData runs the base setup, sets the title and
 * asks the presenter to load data. A tapped row opens its signed file, in a PDF viewer when the
 * URL contains "pdf" and in a web view otherwise.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.SignContractRecordControl;
import com.brarito.person.service.entity.SignContractRecordEntity;
import com.brarito.person.service.persenter.SignContractRecordPresenter;
import com.brarito.person.ui.activity.PdfViewActivity;
import com.brarito.person.ui.activity.WebViewActivity;
import com.brarito.person.ui.adapter.SignContractRecordAdapter;
import com.brarito.person.util.ActivityUtils;

public class SignContractRecordFragment extends BaseListFragment<SignContractRecordAdapter, SignContractRecordPresenter> implements SignContractRecordControl.View {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_contract_record;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        // The base class's initData runs before the title is set and the load starts.
        super.initData();
        tvTitle.setText("电子签约记录");
        mPresenter.updateData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The row is read from the adapter's current data at the tapped position.
        SignContractRecordEntity item = baseQuickAdapter.getData().get(position);
        // This is a plain substring test: any URL that has "pdf" anywhere in it, not only as an
        // extension, goes to PdfViewActivity, and both branches pass the URL as the "url" extra.
        if (item.getSignFileUrl().contains("pdf")) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "电子签约详情");
            bundle.putString("url", item.getSignFileUrl());
            ActivityUtils.switchTo(WCApplication.getInstance(), PdfViewActivity.class, bundle);
        } else {
            ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, "title", "电子签约详情", "url", item.getSignFileUrl());
        }
    }

}
