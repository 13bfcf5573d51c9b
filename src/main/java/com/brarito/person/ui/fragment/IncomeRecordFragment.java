/*
 * Lists paid income records by month, with an optional month filter. initData sets up a month
 * picker that updates the presenter's date and reloads on every pick or clear, and it also pins
 * headers and sends the first request. Monthly amounts come back through monthMoneyData into the
 * injected adapter. Tapping a record row opens RecordDetailActivity with that row's order-total
 * object.
 */
package com.brarito.person.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.IncomeRecordControl;
import com.brarito.person.service.entity.IncomeRecordBaseItem;
import com.brarito.person.service.persenter.IncomeRecordPresenter;
import com.brarito.person.ui.activity.RecordDetailActivity;
import com.brarito.person.ui.adapter.IncomeRecordAdapter;
import com.brarito.person.ui.view.CustomDatePicketNoMonth;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.RxViewUtils;

import java.util.Map;

public class IncomeRecordFragment extends BaseListFragment<IncomeRecordAdapter, IncomeRecordPresenter> implements IncomeRecordControl.View {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    /**
     * Built once in initData and reused for every opening of the picker.
     */
    private CustomDatePicketNoMonth timeDialog;
    /**
     * Null until the first pick; it holds the raw picker value so the dialog reopens where the
     * user left it.
     */
    private String                  selectedTime;

    @Override
    public void initData() {
        super.initData();

        // The picker's range runs from five years back to now, as given by DateUtils.
        timeDialog = new CustomDatePicketNoMonth(getActivity(), time -> {
            selectedTime = time;
            checkView(tvDate, selectedTime != null, false);
            if (TextUtils.isEmpty(time)) {//无效时，恢复全选
                tvDate.setText("月份");
                mPresenter.setDate(null);
            } else {
                // Only the first seven characters go to the presenter, so a value shorter than
                // seven characters would throw.
                mPresenter.setDate(time.substring(0, 7));
                changeText(time);
            }
            // Reloads after both a pick and a clear, so clearing restores the unfiltered list.
            mPresenter.updateData();//请求数据
        }, DateUtils.getNowyyyyMMddHHmm50Year(-5), DateUtils.getNowyyyyMMddHHmm50Year(0));
        timeDialog.showSpecificTime(false); //是否显示具体时间
        timeDialog.showCleanButton();//显示清空按钮
        timeDialog.setIsLoop(false);//是否循环滚动

        // Opens at the last pick, or at the current time when nothing has been picked.
        RxViewUtils.click(tvDate, obj -> timeDialog.show(selectedTime == null ? DateUtils.getNowyyyyMMddHHmm50Year(0) : selectedTime));

        // Rows of view type 1 stay pinned as headers, the same type that the item click skips
        // below.
        recyclerView.addItemDecoration(new PinnedHeaderItemDecoration
                .Builder(1)
                .setDividerId(R.drawable.divider)     //设置分割线id
                .enableDivider(false)
                .create());


        // The wait dialog is shown before the first data request is sent.
        showWaiteDialog();
        mPresenter.updateData();//请求数据
    }


    /**
     * Shows the year-and-month prefix of the picked value after DateUtils.replaceTag has
     * reformatted it.
     */
    private void changeText(String text) {
        text = DateUtils.replaceTag(text.substring(0, 7));
        tvDate.setText(text);
    }

    /**
     * With isSelect set, the label turns to colour c6 with an orange arrow, folded only if isRank
     * is set; otherwise it gets colour c2 and the plain unfold arrow.
     */
    private void checkView(TextView tvPrice, boolean isSelect, boolean isRank) {
        Drawable drawable = null;
        if (isSelect) {//选中了
            tvPrice.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            drawable = getResources().getDrawable(isRank ? R.mipmap.fold_orange : R.mipmap.unfold_orange);
        } else {
            drawable = getResources().getDrawable(R.mipmap.unfold);
            tvPrice.setTextColor(WCApplication.getInstance().getWColor(R.color.c2));
        }
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPrice.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        IncomeRecordBaseItem baseItem = (IncomeRecordBaseItem) baseQuickAdapter.getData().get(position);
        // item type 1 does not open a detail page
        if (baseItem.getItemType() == 1) {
            return;
        }
        Bundle bundle = new Bundle();

        // The detail screen receives the order-total object as a Serializable under the key
        // "object".
        bundle.putSerializable("object", baseItem.getTalentSalaryOrderTotalVO());
        // The activity is started from the application object, not from this fragment's activity.
        ActivityUtils.switchTo(WCApplication.getInstance(), RecordDetailActivity.class, bundle);
    }


    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void monthMoneyData(Map<String, String> map) {
        // The map replaces the adapter's per-month amounts, and then the whole list is redrawn.
        baseQuickAdapter.setMap(map);
        baseQuickAdapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        // The layout must contain the date label and menu ids that this class binds.
        return R.layout.fragment_income_2;
    }
}
