/*
 * Lists past monitoring check records using the same presenter and adapter types as the check
 * list, but with query type "2", and offers only map navigation from a row's address.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.R;
import com.brarito.person.service.control.MonitorCheckControl;
import com.brarito.person.service.entity.MonitorCheckListVO;
import com.brarito.person.service.persenter.MonitorCheckPresenter;
import com.brarito.person.ui.adapter.MonitorCheckAdapter;

public class MonitorCheckHistoryFragment extends BaseListFragment<MonitorCheckAdapter, MonitorCheckPresenter> implements MonitorCheckControl.View {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_check_history;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("更多记录");
        mPresenter.setQueryType("2");
        mPresenter.updateData();
        // Only address taps are handled, and with no check-status case this screen never starts a
        // location check.
        baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MonitorCheckListVO item = baseQuickAdapter.getData().get(position);
            switch (view.getId()){
                case R.id.tv_address:
                    showMapNavigatorDialog(item.getLatitude(), item.getLongitude(), item.getCheckLocation());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The report callbacks of MonitorCheckControl.View are left empty here, since nothing in this
     * class calls preReport or report.
     */
    @Override
    public void preReportSuccess() {

    }

    @Override
    public void reportSuccess() {

    }

    @Override
    public void reportFail(String errorMsg) {

    }
}
