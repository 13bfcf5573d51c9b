package com.brarito.person.ui.fragment;

import com.brarito.person.R;
import com.brarito.person.service.control.FastPayRecordControl;
import com.brarito.person.service.persenter.FastPayRecordPresenter;
import com.brarito.person.ui.adapter.FastPayRecordAdapter;

/**
 * Paged list of the talent's fast-pay (免密支付) records, with amount, date, status and failure
 * reason per row.
 */
public class FastPayRecordFragment extends BaseListFragment<FastPayRecordAdapter, FastPayRecordPresenter> implements FastPayRecordControl.View {

    @Override
    public int getLayoutId() {
        // Uses its own layout. tvTitle is set from it in initData.
        return R.layout.fragment_fv_title;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        // super.initData binds the list and the refresh first; the first page is then loaded.
        super.initData();
        tvTitle.setText("免密支付记录");
        // The wait dialog opens before the first page is requested.
        showWaiteDialog();
        mPresenter.updateData();
    }

    /**
     * A paid-again record changes status, so the list is reloaded from the first page.
     */
    @Override
    public void rePaySuccess() {
        mPresenter.updateData();
    }
}
