/*
 * Loads income records page by page and turns them into a flat list of month title rows and record
 * rows for the view, while fetching a money total for each month it meets. updateData starts from
 * page one and resets the grouping, moreData appends the next page, and both pass each page
 * through genData. genData queues months that have no total yet and calls monthData for each of
 * them, and every answer lands in the shared monthsMap, which is pushed to the view whole. setDate
 * must be called before updateData for its month filter to apply to the first request.
 */
package com.brarito.person.service.persenter;

import android.text.TextUtils;

import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.request.RewardPunishmentsRequest;
import com.brarito.person.service.control.IncomeRecordControl;
import com.brarito.person.service.entity.IncomeRecordBaseItem;
import com.brarito.person.service.entity.IncomeRecordContentItem;
import com.brarito.person.service.entity.IncomeRecordTileItem;
import com.brarito.person.service.entity.PageDataEntity;
import com.brarito.person.service.entity.TalentSalaryOrderTotalVO;
import com.brarito.person.util.EntityStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class IncomeRecordPresenter extends RxListPresenter<IncomeRecordControl.View> implements IncomeRecordControl.Presenter {

    /**
     * One request object is reused for every page, so its page number works as the paging cursor
     * and its month filter holds between calls.
     */
    RewardPunishmentsRequest pageRequest = new RewardPunishmentsRequest();
    /**
     * Month of the last row emitted; it survives across pages so that a page continuing the same
     * month adds no second title row.
     */
    private String    preMonth;
    /**
     * Formatted total per month, filled only by monthData callbacks and sent to the view in full
     * each time.
     */
    private Map<String, String> monthsMap   = new HashMap<>();
    /**
     * Months seen in the records whose total has not arrived yet.
     */
    private Set<String>         waitRequest = new HashSet<>();

    @Inject
    public IncomeRecordPresenter() {
    }

    @Override
    public void updateData() {
        // Clearing preMonth with the page reset makes the first row of a fresh load always get a
        // title row.
        pageRequest.setPageNum(1);
        preMonth = null;
        add(HttpRequestManager.getInstance().oderMonth(pageRequest,
                new CommonSubscriber<PageDataEntity<TalentSalaryOrderTotalVO>>(mView) {
                    @Override
                    protected void onAnalysisNext(PageDataEntity<TalentSalaryOrderTotalVO> entity) {
                        if (entity.getList() != null) {
                            // The page number only moves forward on a response with a list, so a
                            // failed or empty response leaves the next call asking for the same
                            // page.
                            pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                            mView.showListData(genData(entity.getList()), true);
                            // A short page ends paging: with a page size of 10, a page of 7
                            // records triggers noMoreData, while exactly 10 lets moreData ask for
                            // another page.
                            if (entity.getList() != null && entity.getList().size() <
                                    pageRequest.getPageSize()) {
                                mView.noMoreData();
                            }
                        } else {
                            mView.showListData(null, true);
                            mView.noMoreData();
                        }
                    }
                }));
    }

    /**
     * Inserts a title row whenever the month changes. For months A, A, B with preMonth empty it
     * yields title A, record, record, title B, record, five items in all, and leaves preMonth at
     * B.
     */
    private List<IncomeRecordBaseItem> genData(List<TalentSalaryOrderTotalVO> list) {
        List<IncomeRecordBaseItem> result = new ArrayList<>();
        for (TalentSalaryOrderTotalVO vo : list) {
            String month = vo.getMonth();
            // A month is queued only if it has neither a total nor a pending entry, so repeated
            // records of one month queue it once.
            if (!monthsMap.containsKey(month) && !waitRequest.contains(month)) {
                waitRequest.add(vo.getMonth());
            }
            if (TextUtils.isEmpty(preMonth) || !TextUtils.equals(preMonth, month)) {
                IncomeRecordBaseItem item = new IncomeRecordTileItem();
                item.setMonth(month);
                result.add(item);
                preMonth = month;
            }

            IncomeRecordBaseItem item = new IncomeRecordContentItem();
            item.setTalentSalaryOrderTotalVO(vo);
            result.add(item);
        }
        // Every month still pending is requested again here, including ones queued by earlier
        // pages whose answers have not come back.
        if (!waitRequest.isEmpty()) {
            for (String month : waitRequest) {
                monthData(month);
            }
        }
        return result;
    }

    @Override
    public void moreData() {
        add(HttpRequestManager.getInstance().oderMonth(pageRequest,
                new CommonSubscriber<PageDataEntity<TalentSalaryOrderTotalVO>>(mView) {
                    @Override
                    protected void onAnalysisNext(PageDataEntity<TalentSalaryOrderTotalVO> entity) {
                        if (entity.getList() != null) {
                            pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                            mView.showListData(genData(entity.getList()), false);

                            if (entity.getList() != null && entity.getList().size() <
                                    pageRequest.getPageSize()) {
                                mView.noMoreData();
                            }
                        } else {
                            // Unlike updateData, a null list here sends no empty list, so rows
                            // already shown stay on screen.
                            mView.noMoreData();
                        }
                    }
                }));
    }

    @Override
    public void setDate(String date) {
        // Only stores the filter; it takes effect on the next request.
        pageRequest.setMonth(date);
    }

    @Override
    public void monthData(final String month) {
        // The month goes along as extra data and comes back as the callback's second argument, so
        // each answer is matched to its own month.
        add(HttpRequestManager.getInstance().orderSum(month, new CommonExtraDataSubscriber<Double,
                String>(mView, month) {

            @Override
            protected void onAnalysisNext(Double integer, String string) {
                // Drops the month from the pending set first, so a later genData call does not
                // request it again.
                waitRequest.remove(string);
                // The total is formatted through its String.valueOf text before it is stored.
                monthsMap.put(string, EntityStringUtils.numberFormat00(String.valueOf(integer)));
                mView.monthMoneyData(monthsMap);
            }
        }));
    }
}
