/*
 * Builds a month-grouped income list and fetches a total for each month shown. genData turns each
 * loaded page of salary records into rows, inserting a title row whenever a record's month differs
 * from the previous record. Because preMonth persists across pages, a month split over two pages
 * gets only one title. Months with no cached total are queued in waitRequest and fetched through
 * monthData; results go into monthsMap, which is sent whole to the view. updateData resets the
 * page and preMonth, while moreData continues from both.
 */
package com.brarito.person.service.persenter;

import android.text.TextUtils;

import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.request.RewardPunishmentsRequest;
import com.brarito.person.service.control.IncomeControl;
import com.brarito.person.service.entity.IncomeBaseItem;
import com.brarito.person.service.entity.IncomeContentItem;
import com.brarito.person.service.entity.IncomeTileItem;
import com.brarito.person.service.entity.PageDataEntity;
import com.brarito.person.service.entity.SalaryDateDetailV0;
import com.brarito.person.service.entity.TalentSalaryDetailVO;
import com.brarito.person.util.EntityStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class IncomePresenter extends RxListPresenter<IncomeControl.View> implements IncomeControl.Presenter {

    RewardPunishmentsRequest pageRequest = new RewardPunishmentsRequest();
    /**
     * status and type are kept as fields because monthData passes them straight to monthSum.
     */
    private String status;
    private String type;
    /**
     * The month of the last record turned into rows; it decides whether the next record needs a
     * new title row.
     */
    private String preMonth;
    /**
     * Maps each month to its formatted total. It fills as sums arrive, and no shown code clears
     * it, so totals stay cached across refreshes.
     */
    private Map<String,String> monthsMap = new HashMap<>();
    // 待请求的月份
    private Set<String> waitRequest= new HashSet<>();
    @Inject
    public IncomePresenter(){

    }

    public void setStatus(String status) {
        this.status = status;
        pageRequest.setStatus(status);
    }

    public void setType(String type) {
        this.type = type;
        pageRequest.setType(type);
    }

    @Override
    public void updateData() {
        pageRequest.setPageNum(1);
        // Clearing preMonth ensures the first record of a refreshed list always gets a title row.
        preMonth = null;
        // The list request sends only month, page number and page size; status and type reach the
        // server only through monthSum.
        add(HttpRequestManager.getInstance().salaryMonthV1(pageRequest.getMonth(),pageRequest.getPageNum(),pageRequest.getPageSize(),new CommonSubscriber<PageDataEntity<SalaryDateDetailV0>>(mView){
            @Override
            protected void onAnalysisNext(PageDataEntity<SalaryDateDetailV0> data) {
                if (data.getList() != null){
                    pageRequest.setPageNum(pageRequest.getPageNum()+1);
                    mView.showListData(genData(data.getList()),true);
                    if (data.getIsLastPage()) {
                        mView.noMoreData();
                    }
                }else {
                    mView.showListData(null,true);
                    mView.noMoreData();
                }
            }

        }));
    }

    /**
     * For example, records with months A, A, B become title A, content, content, title B, content.
     * If the previous page ended with B and this page starts with B, no second B title is added.
     */
    private List<IncomeBaseItem> genData(List<SalaryDateDetailV0> salaryDateDetailV0List){
        List<IncomeBaseItem> result = new ArrayList<>();
        String recordMonth;
        for (SalaryDateDetailV0 sds:salaryDateDetailV0List) {
            recordMonth = sds.getRecordMonth();
            // 该月份是否已经请求过
            if (!monthsMap.containsKey(recordMonth) && !waitRequest.contains(recordMonth)){
                waitRequest.add(sds.getRecordMonth());
            }
            // The empty check covers the first record after a refresh, when preMonth is null.
            if (TextUtils.isEmpty(preMonth) ||  !TextUtils.equals(preMonth,recordMonth)){
                // 标题布局
                IncomeBaseItem tit = new IncomeTileItem();
                tit.setMonth(recordMonth);
                result.add(tit);
                preMonth = recordMonth;
            }
            // 收入内容布局
            IncomeBaseItem item = new IncomeContentItem();
            item.setSalaryDateDetailV0(sds);
            result.add(item);
        }

        // 请求待请求月份的汇总
        for (String s:waitRequest) {
            monthData(s);
        }

        return result;
    }

    @Override
    public void moreData() {
        // Continues from the stored page number and from the preMonth left by the previous page.
        add(HttpRequestManager.getInstance().salaryMonthV1(pageRequest.getMonth(),pageRequest.getPageNum(),pageRequest.getPageSize(),new CommonSubscriber<PageDataEntity<SalaryDateDetailV0>>(mView){
            @Override
            protected void onAnalysisNext(PageDataEntity<SalaryDateDetailV0>  data) {
                if (data.getList() != null){
                    pageRequest.setPageNum(pageRequest.getPageNum()+1);
                    mView.showListData(genData(data.getList()),false);
                    if (data.getIsLastPage()) {
                        mView.noMoreData();
                    }
                }else {
                    mView.noMoreData();
                }
            }
        }));
    }

    @Override
    public void setDate(String date) {
        // The month filter takes effect on the next updateData or moreData.
        pageRequest.setMonth(date);
    }

    @Override
    public void monthData(String month) {
        // The month rides along as extra data, so each callback knows which month its sum belongs
        // to even if responses arrive out of order.
        add(HttpRequestManager.getInstance().monthSum(month,status,type, new CommonExtraDataSubscriber<Double, String>(mView,month) {
            @Override
            protected void onAnalysisNext(Double data,String month) {
                // 移除已经请求的
                waitRequest.remove(month);
                // The Double is turned into a string and formatted by numberFormat00 before
                // caching. The whole map is then passed on, so the view can refresh every title.
                monthsMap.put(month, EntityStringUtils.numberFormat00(String.valueOf(data)));
                mView.monthMoneyData(monthsMap);
            }
        }));
    }

    @Override
    public void salaryDetails(String recordId) {
        add(HttpRequestManager.getInstance().salarMonthDetailsV1(recordId,new CommonSubscriber<List<TalentSalaryDetailVO>>(mView){
            @Override
            protected void onAnalysisNext(List<TalentSalaryDetailVO> data) {
                // recordId is passed back with the details so the view can match them to the row
                // that asked.
                mView.salaryDetailsData(recordId, data);
            }
        }));

    }
}
