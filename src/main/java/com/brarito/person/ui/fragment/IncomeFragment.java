/*
 * Lists income by month, with an optional month filter. initData sets up a month picker; each pick
 * or clear updates the presenter's date and asks it for data again. The presenter's results return
 * through monthMoneyData and salaryDetailsData, and both hand their data to the injected adapter
 * and redraw the list. Tapping a month row expands or collapses it, and its details are fetched
 * only the first time it is opened.
 */
package com.brarito.person.ui.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.IncomeControl;
import com.brarito.person.service.entity.IncomeBaseItem;
import com.brarito.person.service.entity.SalaryDateDetailV0;
import com.brarito.person.service.entity.TalentSalaryDetailVO;
import com.brarito.person.service.persenter.IncomePresenter;
import com.brarito.person.ui.adapter.IncomeAdapter;
import com.brarito.person.ui.view.CustomDatePicketNoMonth;
import com.brarito.person.ui.view.ScrollTextView;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.RxViewUtils;

import java.util.List;
import java.util.Map;

public class IncomeFragment extends BaseListFragment<IncomeAdapter, IncomePresenter> implements IncomeControl.View {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.tv_notice)
    ScrollTextView tvNotice;

    /**
     * Built once in initData and reused, so it keeps its settings between openings.
     */
    private CustomDatePicketNoMonth timeDialog;
    /**
     * Null until the first pick; it holds the raw picker value, which the click handler passes
     * back when it reopens the dialog.
     */
    private String                  selectedTime;

    @Override
    public void initData() {
        super.initData();

        // The picker spans from five years back to now, as computed by DateUtils.
        timeDialog = new CustomDatePicketNoMonth(getActivity(), time -> {
            selectedTime = time;
            checkView(tvDate, selectedTime != null, false);
            if (TextUtils.isEmpty(time)) {//无效时，恢复全选
                tvDate.setText("月份");
                mPresenter.setDate(null);
            } else {
                // Only the first seven characters of the picked value reach the presenter, and a
                // shorter value would throw StringIndexOutOfBoundsException.
                mPresenter.setDate(time.substring(0, 7));
                changeText(time);
            }
            // Runs after both branches, so clearing the filter also reloads the full list.
            mPresenter.updateData();//请求数据
        }, DateUtils.getNowyyyyMMddHHmm50Year(-5), DateUtils.getNowyyyyMMddHHmm50Year(0));
        timeDialog.showSpecificTime(false); //是否显示具体时间
        timeDialog.showCleanButton();//显示清空按钮
        timeDialog.setIsLoop(false);//是否循环滚动

        // Opens at the last pick, or at the current time if nothing has been picked.
        RxViewUtils.click(tvDate, obj -> timeDialog.show(selectedTime == null ? DateUtils.getNowyyyyMMddHHmm50Year(0) : selectedTime));

        // Items of view type 1 stay pinned at the top while the list scrolls.
        recyclerView.addItemDecoration(new PinnedHeaderItemDecoration
                .Builder(1)
                .setDividerId(R.drawable.divider)     //设置分割线id
                .enableDivider(false)
                .create());


        // The wait dialog is shown before the first request in initData.
        showWaiteDialog();
        mPresenter.updateData();//请求数据

        tvNotice.setText(getString(R.string.tips_income_notice));
        tvNotice.setSpeed(-3); //设置滚动的速度
    }


    /**
     * Reformats the year-and-month prefix of the picked value through DateUtils.replaceTag for
     * display.
     */
    private void changeText(String text) {
        text = DateUtils.replaceTag(text.substring(0, 7));
        tvDate.setText(text);
    }

    /**
     * With isSelect set, the text gets colour c6 and an orange arrow, folded when isRank is set;
     * otherwise it gets colour c2 and the plain unfold arrow.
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
        // setCompoundDrawables uses the drawable's own bounds, so without this line the arrow
        // would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvPrice.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        IncomeBaseItem baseItem = (IncomeBaseItem) adapter.getData().get(position);
        SalaryDateDetailV0 v0 = baseItem.getSalaryDateDetailV0();
        // Rows that carry no SalaryDateDetailV0 ignore taps.
        if (v0==null)
            return;
        if (v0.isExpand()) {
            v0.setExpand(false);
            adapter.notifyDataSetChanged();
        } else {
            v0.setExpand(true);
            // Detail rows come from salaryDetailsData, which stores them in the adapter by record
            // date, so an opened month is fetched once and later only redrawn.
            if (!baseQuickAdapter.hasLoadDetails(v0.getRecordDate())) {//没有加载过的才加载，加载过的展开直接刷新
                mPresenter.salaryDetails(v0.getRecordDate());
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void monthMoneyData(Map<String, String> map) {
        // The map replaces the adapter's per-month amounts before the whole list is redrawn.
        baseQuickAdapter.setMap(map);
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void salaryDetailsData(String time, List<TalentSalaryDetailVO> list) {
        // The list is stored under its time, which is the record date passed to salaryDetails, and
        // hasLoadDetails checks that same date.
        baseQuickAdapter.setSalaryDetails(time, list);
        baseQuickAdapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_1;
    }
}
