/*
 * Lists the income records of one order and shows their count and total, with an optional date
 * filter. The order id comes in through setArguments and is passed to the presenter in initData
 * before the first load. Picking a date in the dialog sets the presenter's date to the first ten
 * characters of the choice, or clears it, and then reloads. The presenter reports totals back
 * through totalInfo.
 */
package com.brarito.person.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.control.SchedulingIncomeControl;
import com.brarito.person.service.persenter.SchedulingIncomePresenter;
import com.brarito.person.ui.adapter.SchedulingIncomeAdapter;
import com.brarito.person.ui.view.CustomDatePicketNoMonth;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.RxViewUtils;

import java.util.List;

public class SchedulingIncomeFragment extends BaseListFragment<SchedulingIncomeAdapter, SchedulingIncomePresenter> implements SchedulingIncomeControl.View {


    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Order id taken from the "id" argument; it is read in setArguments, before initData runs.
     */
    String id;

    private CustomDatePicketNoMonth timeDialog;
    /**
     * The last value chosen in the picker, null before any choice; the picker reopens on it.
     */
    private String selectedTime;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        id = args.getString("id");
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("任务收入");

        timeDialog = new CustomDatePicketNoMonth(getActivity(), time -> {
            selectedTime = time;

            // The date label is highlighted whenever a value came back from the picker.
            checkView(tvDate, selectedTime != null, false);

            if (TextUtils.isEmpty(time)){
                tvDate.setText("日期");
                mPresenter.setDate(null);
            }else {
                // Only the first ten characters, the date part, are used as the filter.
                mPresenter.setDate(time.substring(0,10));
                changeText(time);
            }
            mPresenter.updateData();
        }, DateUtils.getNowyyyyMMddHHmm50Year(-5), DateUtils.getNowyyyyMMddHHmm50Year(0));
        timeDialog.showSpecificTime(true);
        timeDialog.showCleanButton();
        timeDialog.setIsLoop(false);

        //筛选日期
        RxViewUtils.click(tvDate, view -> {
            timeDialog.show(selectedTime == null ? DateUtils.getNowyyyyMMddHHmm50Year(0) : selectedTime);
        });
        // The order id must reach the presenter before updateData, or the first load runs without
        // it.
        mPresenter.setOrderId(id);
        showWaiteDialog();
        mPresenter.updateData();
        mPresenter.getTaskList();
    }

    private void changeText(String date) {
        date = date.substring(0, 10);

        String p = DateUtils.replaceTag(date);
        tvDate.setText(p);
    }

    /**
     * A checked view gets the highlight color and an orange arrow, folded when isTop and unfolded
     * otherwise; an unchecked one is grey with the plain unfolded arrow.
     */
    private void checkView(TextView view, boolean check, boolean isTop) {
        Drawable drawable = null;
        if (check) {
            view.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            drawable = isTop ? getResources().getDrawable(R.mipmap.fold_orange) : getResources().getDrawable(R.mipmap.unfold_orange);
        } else {
            drawable = getResources().getDrawable(R.mipmap.unfold);
            view.setTextColor(WCApplication.getInstance().getWColor(R.color.c2));
        }
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * The type list is accepted and ignored on this screen.
     */
    @Override
    public void typeList(List<IPopListItem> beans) {
    }

    @Override
    public void totalInfo(String count, String price) {
        // Shows the record count and the income formatted by numberFormat00.
        tvInfo.setText(String.format("合计：%s条签到记录，收入%s元", count, EntityStringUtils.numberFormat00(price)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduling_income;
    }
}
