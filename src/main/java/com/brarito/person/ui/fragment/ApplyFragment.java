/*
 * Shows the application records list, reusing the list screen from BaseListFragment with its own
 * layout and title, and asks the injected presenter for the data while a wait dialog is shown.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.R;
import com.brarito.person.service.control.CommonListControl;
import com.brarito.person.service.persenter.ApplyPresenter;
import com.brarito.person.ui.adapter.ApplyAdapter;

/**
 * 申请
 */
public class ApplyFragment extends BaseListFragment<ApplyAdapter, ApplyPresenter> implements
        CommonListControl.View {

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("申请记录");
        showWaiteDialog();
        mPresenter.updateData();
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply;
    }
}
