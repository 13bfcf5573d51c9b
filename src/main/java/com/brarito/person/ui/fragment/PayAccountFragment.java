/*
 * Shows the signed-in user's payout and payment bindings (bank card, Alipay account, WeChat, the
 * bank card password-free payment contract) and the latest fast-pay record, and lets the user
 * change them. Every onResume fires five presenter queries. Each answer comes back through its own
 * PayAccountControl.View callback, which updates labels and caches the entity that later clicks
 * read. Click handlers set up in initData open other activities, ask for confirmation through a
 * TipDialog, or start a presenter call behind the waiting dialog. Success callbacks then query
 * again so the labels catch up.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.PayAccountControl;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.entity.FastPayContract;
import com.brarito.person.service.entity.FastPayRecord;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.persenter.PayAccountPresenter;
import com.brarito.person.ui.activity.BindAlipayActivity;
import com.brarito.person.ui.activity.FastPayRecordActivity;
import com.brarito.person.ui.activity.MyBankCardActivity;
import com.brarito.person.ui.view.TipDialog;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EnvUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PayAccountFragment extends BaseFragment<PayAccountPresenter> implements PayAccountControl.View{
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.fl_bank)
    FrameLayout flBank;
    @BindView(R.id.tv_alipay)
    TextView tvAliPay;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.fl_alipay)
    FrameLayout flAliPay;
    @BindView(R.id.fl_wx)
    FrameLayout flWx;
    @BindView(R.id.tv_pay_bank)
    TextView tvPayBank;
    @BindView(R.id.fl_pay_bank)
    FrameLayout flPayBank;
    @BindView(R.id.ll_last_fast_pay)
    LinearLayout llLastFastPay;
    @BindView(R.id.tv_last_amount)
    TextView tvLastAmount;
    @BindView(R.id.tv_last_reason)
    TextView tvLastReason;
    @BindView(R.id.tv_last_date)
    TextView tvLastDate;
    @BindView(R.id.tv_last_status)
    TextView tvLastStatus;
    @BindView(R.id.tv_last_repay)
    TextView tvLastRepay;
    @BindView(R.id.ll_fast_pay_record)
    LinearLayout llFastPayRecord;
    @BindView(R.id.tv_fast_pay_more)
    TextView tvFastPayMore;
    /**
     * Last Alipay account reported by the presenter, or null when there is none; it is passed as
     * it stands to BindAlipayActivity under the "account" key.
     */
    private AccountBank alipayAccount;
    /**
     * Created in initData and used later by the bind dialog to send the mini program launch
     * request.
     */
    IWXAPI api;
    /**
     * Last contract of type "1" seen in signContract. Its status decides whether tapping the row
     * offers closing or starts signing, and its agrNo is what closeContract receives.
     */
    FastPayContract bankContract;
    /**
     * Latest record from lastFastPayRecord, or null. The row click only retries when its status is
     * "2".
     */
    private FastPayRecord fastPayRecord;
    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        // The WXAPI instance is made here, before any click can happen, because the bind dialog's
        // right button calls sendReq on it.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        RxViewUtils.click(tvFastPayMore,aVoid -> {
            ActivityUtils.switchTo(WCApplication.getInstance(), FastPayRecordActivity.class);
        });
        RxViewUtils.click(flBank,aVoid -> {
            ActivityUtils.switchTo(WCApplication.getInstance(), MyBankCardActivity.class);
        });
        RxViewUtils.click(flAliPay,aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("account",alipayAccount);
            ActivityUtils.switchTo(WCApplication.getInstance(), BindAlipayActivity.class,bundle);
        });
        RxViewUtils.click(flWx,aVoid -> {
            // The WeChat row reads its own label to choose an action. Empty text means userDetail
            // has not answered yet, so the tap is ignored; the unbound label offers binding, and
            // any other text offers unbinding.
            String s = tvBindWx.getText().toString();
            if(TextUtils.isEmpty(s))return;
            if("未绑定".equals(s)){
                new TipDialog.Builder(getActivity())
                        .title("确认绑定微信零钱收款？")
                        .leftText("取消")
                        .rightText("确认")
                        .listener(new TipDialog.OnDialogClickListener() {
                            @Override
                            public void onRightClick() {
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID"; //小程序原始ID
                                // The current login token travels as the token query parameter of
                                // the mini program page path.
                                req.path = "pages/user-center/my-account/my-account?token="+ LoginUserManager.getInstance().getToken();  //拉起小程序页面的可带参路径

                                if(EnvUtils.isDebug){
                                    req.miniprogramType = 2;// 调试环境打开体验版
                                }else {
                                    req.miniprogramType = 0;// 正式版
                                }
                                api.sendReq(req);
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        })
                        .build()
                        .show();

            }else{
                new TipDialog.Builder(getActivity())
                        .title("确认要解绑微信账号？")
                        .leftText("取消")
                        .rightText("确认")
                        .listener(new TipDialog.OnDialogClickListener() {
                            @Override
                            public void onRightClick() {
                                // On success, unbindWXSuccess queries user detail again so the
                                // WeChat label switches back to unbound.
                                showWaiteDialog();
                                mPresenter.unbindWX();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        })
                        .build()
                        .show();

            }

        });
        RxViewUtils.click(llFastPayRecord,aVoid -> {
            // Retry is offered only for a record with status "2", the same status that shows the
            // repay link in lastFastPayRecord. Any other status, or no record, makes the tap do
            // nothing.
            if(fastPayRecord!=null&&"2".equals(fastPayRecord.getStatus())){
                showWaiteDialog();
                mPresenter.lastRePay(LoginUserManager.getInstance().getLoginUser().getTalentId(),"1");
            }
        });
        RxViewUtils.click(flPayBank,aVoid -> {
            // With a contract in status "1" the user must confirm before it is closed by its
            // agreement number. With no contract, or any other status, the tap goes straight to
            // requesting signing parameters with the argument "1" and no dialog.
            if(bankContract!=null&&"1".equals(bankContract.getStatus())){
                new TipDialog.Builder(getActivity())
                        .title("是否关闭银行卡免密支付服务，可能导致无法正常打卡？")
                        .leftText("取消")
                        .rightText("确认")
                        .listener(new TipDialog.OnDialogClickListener() {
                            @Override
                            public void onRightClick() {
                                showWaiteDialog();
                                mPresenter.closeContract(bankContract.getAgrNo());
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        })
                        .build()
                        .show();

            }else {
                showWaiteDialog();
                mPresenter.getSignParams(LoginUserManager.getInstance().getLoginUser().getTalentId(), "1");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries run on every resume, not once, so changes made in the bank card or Alipay
        // activities opened from here show on return; each answer lands in its own callback below.
        mPresenter.bankCard();
        mPresenter.getAlipayAccount();
        mPresenter.getUserDetail();
        mPresenter.getSignContract(LoginUserManager.getInstance().getLoginUser().getTalentId());
        mPresenter.getLatestFastPayRecord(LoginUserManager.getInstance().getLoginUser().getTalentId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_account;
    }

    @Override
    public void bankCardCount(int count) {
        // Any positive count shows the bound label; zero or a negative count shows unbound.
        if(count>0){
            tvBank.setText("已绑定");
        }else {
            tvBank.setText("未绑定");
        }
    }

    @Override
    public void alipayAccount(AccountBank result) {
        alipayAccount = result;
        // A null result also clears the cached account, so the Alipay screen then receives null in
        // its bundle.
        tvAliPay.setText(result==null?"未绑定":result.getAlipayEncyAccount());
    }

    @Override
    public void userDetail(User user) {
        // The text set here is exactly what the WeChat row click compares against to choose
        // between binding and unbinding.
        tvBindWx.setText(user.isHasBindingWechat()?"已绑定":"未绑定");
    }

    @Override
    public void unbindWXSuccess() {
        ToastUtils.show("微信解绑成功");
        // Querying user detail again is what turns the WeChat label back to unbound after
        // unbinding.
        mPresenter.getUserDetail();
    }

    @Override
    public void signParams(String order) {
        closeWaiteDialog();

    }

    @Override
    public void signContract(List<FastPayContract> result) {
        // Every contract of type "1" overwrites the previous one, so the last match in the list
        // wins. A null or empty list, or a list without that type, leaves bankContract and the
        // label as they were.
        if(result!=null&&!result.isEmpty()){
            for (FastPayContract contract:
                    result) {
                if("1".equals(contract.getContractType())){
                    bankContract = contract;
                    tvPayBank.setText("1".equals(contract.getStatus())?"已开通":"去开通");
                }
            }
        }
    }

    @Override
    public void closeContractSuccess() {
        closeWaiteDialog();
        ToastUtils.show("关闭免密支付成功");
        // Reloading the contracts updates the label. If the closed contract is still returned, its
        // new status decides what the next tap does.
        mPresenter.getSignContract(LoginUserManager.getInstance().getLoginUser().getTalentId());
    }

    @Override
    public void lastFastPayRecord(FastPayRecord result) {
        fastPayRecord =result;
        // A null record hides the whole block and still replaces the cached record, which turns
        // off the retry tap.
        llLastFastPay.setVisibility(result==null?View.GONE:View.VISIBLE);
        if(result!=null){
            DecimalFormat format = new DecimalFormat("0.00");
            // The amount string is divided by 100 and then shown with two decimals: "12345"
            // becomes 123.45, and "5" becomes 0.05.
            double tmp = Double.parseDouble(result.getAmountFen())/100;
            tvLastAmount.setText("金额："+format.format(tmp));
            tvLastDate.setText("日期："+ DateUtils.getyyyyMMddHHmm(result.getCreatedAt()));
            tvLastReason.setText("失败原因："+result.getFailReason());
            tvLastReason.setVisibility(TextUtils.isEmpty(result.getFailReason())?View.GONE:View.VISIBLE);
            // Status "2" swaps the status text for the repay link, which matches the retry
            // condition in the row click handler.
            tvLastRepay.setVisibility("2".equals(result.getStatus())?View.VISIBLE:View.GONE);
            tvLastStatus.setVisibility("2".equals(result.getStatus())?View.GONE:View.VISIBLE);
            tvLastStatus.setText(result.getDisplayStatus());
        }
    }

    @Override
    public void rePaySuccess() {
        // After a retry the latest record is fetched again so the block and the cached record both
        // reflect it.
        mPresenter.getLatestFastPayRecord(LoginUserManager.getInstance().getLoginUser().getTalentId());
    }
}
