/*
 * Shows one bound bank card and runs its unbind flow. The card comes in through setArguments under
 * "object" and is shown by initView with its number masked. A toolbar tap asks for pending income;
 * a positive sum stops the flow with a toast, otherwise a count is fetched and shown in a confirm
 * dialog. Confirming sends the unbind request, and unBindSuccess posts "refresh_data" and closes
 * the activity.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.control.MyBankCardDetailControl;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.entity.StringSpanEntity;
import com.brarito.person.service.persenter.MyBankCardDetailPresenter;
import com.brarito.person.ui.view.NormalToolbar;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.ToastUtils;

/**
 * 我的钱包-我的银行卡
 */

public class FragmentMyBankcardDetail extends BaseFragment<MyBankCardDetailPresenter> implements MyBankCardDetailControl.View {

    @BindView(R.id.tv_bankname)
    TextView tvBankName;
    @BindView(R.id.tv_bankcard)
    TextView tvBankCard;
    @BindView(R.id.toobar)
    NormalToolbar toobar;

    private AccountBank accountBank = null;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_bankcard_detail;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Arguments must be non-null and hold an AccountBank under "object"; initView reads this
        // field, so setArguments has to run before initData.
        accountBank = (AccountBank) args.getSerializable("object");
    }

    @Override
    public void initData() {
        initView();
        initClick();
    }

    private void initClick() {
        // The toolbar text action starts the unbind flow by checking for pending income first;
        // AppUtils.onClick drops rapid repeat taps.
        toobar.setOnTextClickListener(() -> {
            if (AppUtils.onClick()) {
                return;
            }
            mPresenter.getTalentSalarySum();
        });
    }

    private void initView() {
        tvBankName.setText(accountBank.getBankName());
        // Only a masked form of the card number is shown.
        tvBankCard.setText(EntityStringUtils.getString4Secret2(accountBank.getCardNumber()));
    }

    @Override
    public void unBindSuccess() {
        ToastUtils.show("解绑成功");
        // Posted with an empty payload so subscribers to "refresh_data" reload before this screen
        // closes.
        RxBus.get().post("refresh_data", "");
        mActivity.finish();
    }

    @Override
    public void dataCount(Integer count) {

        // The number shown in the tip is count + 1, e.g. a count of 6 displays 7 days.
        NormalDialogFragment mDialog = NormalDialogFragment.newInstance(unbindTip(count + 1), "确认解绑银行卡", "取消", "确认解绑");
        mDialog.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                showWaiteDialog();
                // The unbind request uses the card id taken from the arguments.
                mPresenter.unBind(accountBank.getId());
            }
        });
        mDialog.show(getFragmentManager(), "delete");
    }

    @Override
    public void talentSalarySum(double salarySum) {
        // Any positive amount blocks unbinding; zero or less moves on to fetch the count.
        if (salarySum > 0) {
            ToastUtils.show("您还有待发放收入，暂不能解绑，请待收入发放完成后再解绑");
        } else {
            mPresenter.getDataCount();
        }
    }

    private StringSpanEntity unbindTip(int count) {
        SpannableString spanString = new SpannableString(String.format("解绑后，该银行卡在示例所关联信息将全部删除，" +
                "可能影响您之后的收入发放，请谨慎操作\n\n解绑后，%d天后才能重新绑卡，请谨慎操作", count));
        Object span = new ForegroundColorSpan(WCApplication.getInstance().getWColor(R.color.c26));
        // The colour starts at the fixed offset 40 and runs to the end of the text, so editing the
        // text before that point changes which part is coloured.
        spanString.setSpan(span, 40, spanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        StringSpanEntity span2Entity = new StringSpanEntity();
        span2Entity.setSpannableString(spanString);
        return span2Entity;
    }
}
