/*
 * Shows one salary payout record, taken either as a serialized object from the arguments or, when
 * only an id is given, fetched by the presenter, which answers through details. initData chooses
 * the source, showData writes amounts, customer, time, order number and payment mode into the
 * views and toggles the optional rows, and three row clicks open follow-up screens. All of these
 * share the talentSalaryOrderTotalVO field.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.RecordDetailControl;
import com.brarito.person.service.entity.TalentSalaryOrderTotalVO;
import com.brarito.person.service.persenter.RecordDetailPresenter;
import com.brarito.person.ui.activity.DeductionRecordActivity;
import com.brarito.person.ui.activity.RewardRecordActivity;
import com.brarito.person.ui.activity.SchedulingIncomeActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.RxViewUtils;

public class RecordDetailFragment extends BaseFragment<RecordDetailPresenter>
        implements RecordDetailControl.View {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_orderno)
    TextView tvOrderNo;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;

    @BindView(R.id.tv_scheduling)
    TextView tvScheduling;
    @BindView(R.id.fl_scheduling)
    FrameLayout flScheduling;

    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.fl_deduction)
    FrameLayout flDeduction;


    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.fl_reward)
    FrameLayout flReward;
    @BindView(R.id.fl_time)
    FrameLayout flTime;

    /**
     * Null until a record comes from the arguments or from details.
     */
    private TalentSalaryOrderTotalVO talentSalaryOrderTotalVO;
    private String orderId;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Both keys are read here, so args must be non-null; the fragment expects either a
        // serialized record under "object" or an order id under "id".
        talentSalaryOrderTotalVO = (TalentSalaryOrderTotalVO) args.getSerializable("object");
        orderId = args.getString("id");
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_detail;
    }

    @Override
    public void initData() {
        tvTitle.setText("发放详情");
        // Click handlers are wired before any data exists, which is why each of them checks for a
        // null record.
        initView();
        if (this.talentSalaryOrderTotalVO == null) {
            // With neither a record nor an id there is nothing to show, so the host activity is
            // closed; with an id the presenter fetches the record and this fragment fills the
            // views later in details.
            if (TextUtils.isEmpty(orderId)) {
                getActivity().finish();
            } else {
                mPresenter.getDetails(orderId);
            }
        } else {
            showData();
        }

    }

    private void showData() {
        tvMoney.setText(EntityStringUtils.numberFormat00(talentSalaryOrderTotalVO.getTotalSalary()) + "元");
        // The color is chosen from the numeric value, so the salary string has to parse as a
        // double.
        tvMoney.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryOrderTotalVO.getTotalSalary())));
        tvCustomer.setText(talentSalaryOrderTotalVO.getCustomerName());
        tvTime.setText(DateUtils.replaceTag(DateUtils.getyyyyMMddHHmm(talentSalaryOrderTotalVO.getPayTime())));
        tvOrderNo.setText(talentSalaryOrderTotalVO.getOrderNo());
        // Only the payWay value "1" gets the offline-payout label; any other value, null included,
        // shows the online one.
        tvPayWay.setText("1".equals(talentSalaryOrderTotalVO.getPayWay()) ? "线下发放" : "线上发放");

        tvScheduling.setText(String.format("%s元", EntityStringUtils.numberFormat00(talentSalaryOrderTotalVO.getSalary())));
        tvScheduling.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryOrderTotalVO.getSalary())));
        // The reward and deduction rows appear only when their value is a non-empty string; null
        // or empty hides the whole row.
        if (!TextUtils.isEmpty(talentSalaryOrderTotalVO.getRewardAndPublish())) {
            tvReward.setText(EntityStringUtils.numberFormat00(talentSalaryOrderTotalVO.getRewardAndPublish()) + "元");
            tvReward.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryOrderTotalVO.getRewardAndPublish())));
            flReward.setVisibility(View.VISIBLE);
        } else {
            flReward.setVisibility(View.GONE);

        }

        if (!TextUtils.isEmpty(talentSalaryOrderTotalVO.getDeduction())) {
            flDeduction.setVisibility(View.VISIBLE);
            tvDeduction.setText(String.format("%s元", EntityStringUtils.numberFormat00(talentSalaryOrderTotalVO.getDeduction())));
            tvDeduction.setTextColor(EntityStringUtils.getAmountTextColor(Double.parseDouble(talentSalaryOrderTotalVO.getDeduction())));
        } else {
            flDeduction.setVisibility(View.GONE);
        }

        // A null punchType leaves the time row's visibility unchanged; otherwise the row is shown
        // only for types "1" and "3".
        if (talentSalaryOrderTotalVO.getPunchType()!=null) {
            flTime.setVisibility("1".equals(talentSalaryOrderTotalVO.getPunchType()) || "3".equals(talentSalaryOrderTotalVO.getPunchType()) ? View.VISIBLE : View.GONE);
        }
    }


    private void initView() {

        RxViewUtils.click(flScheduling, p -> {
            // Clicks arriving before the record is loaded are ignored.
            if (talentSalaryOrderTotalVO == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", talentSalaryOrderTotalVO.getMainId());
            // The target screen receives the record's main id under "id" and is started from the
            // application instance rather than the hosting activity.
            ActivityUtils.switchTo(WCApplication.getInstance(), SchedulingIncomeActivity.class, bundle);
        });

        RxViewUtils.click(flReward, p -> {
            if (talentSalaryOrderTotalVO == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", talentSalaryOrderTotalVO.getMainId());
            ActivityUtils.switchTo(WCApplication.getInstance(), RewardRecordActivity.class, bundle);
        });

        RxViewUtils.click(flDeduction, p -> {
            if (talentSalaryOrderTotalVO == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("id", talentSalaryOrderTotalVO.getMainId());
            ActivityUtils.switchTo(WCApplication.getInstance(), DeductionRecordActivity.class, bundle);
        });

    }

    @Override
    public void details(TalentSalaryOrderTotalVO talentSalaryOrderTotalVO) {
        // Callback for the presenter's getDetails request; storing the record first lets the click
        // handlers use it from now on.
        this.talentSalaryOrderTotalVO= talentSalaryOrderTotalVO;
        showData();
    }
}
