/*
 * Loads one salary order's totals by id and passes the returned TalentSalaryOrderTotalVO straight
 * to the RecordDetailControl view. Failures are left to CommonSubscriber's default handling, and
 * no state is kept between calls.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.RecordDetailControl;
import com.brarito.person.service.entity.TalentSalaryOrderTotalVO;

import javax.inject.Inject;

public class RecordDetailPresenter extends RxPresenter<RecordDetailControl.View> implements RecordDetailControl.Presenter{

    @Inject
    public RecordDetailPresenter() {
    }

    @Override
    public void getDetails(String id) {
        add(HttpRequestManager.getInstance().getSalaryOrderDetails(id, new CommonSubscriber<TalentSalaryOrderTotalVO>(mView) {
            @Override
            protected void onAnalysisNext(TalentSalaryOrderTotalVO t) {
                mView.details(t);
            }
        }));
    }
}
