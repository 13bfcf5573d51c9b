/*
 * Drives the settings screen: initData asks the presenter for the parameter map, fills static
 * texts and wires click handlers that open other screens, dialogs and agreement pages.
 * paramsMapSuccess stores the service number, service hours and auto-accept minutes that later
 * clicks and dialogs read. A tap on the contact row first requests call-phone permission; once
 * granted, the presenter is asked for the system time, and systemTime compares a time with the
 * service hours to pick which dialog offers a call. A bus event tagged
 * "update_auto_agree_scheduling" updates the auto-accept label and tells the presenter.
 */
package com.brarito.person.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.SettingControl;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.persenter.SettingPresenter;
import com.brarito.person.ui.activity.AutoAgreeSchedulingSettingActivity;
import com.brarito.person.ui.activity.SetPwdActivity;
import com.brarito.person.ui.activity.UpdatePhoneActivity;
import com.brarito.person.ui.activity.WebViewActivity;
import com.brarito.person.ui.view.TipDialog;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EnvUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class SettingFragment extends BaseFragment<SettingPresenter> implements SettingControl.View {

    @BindView(R.id.fl_phone)
    FrameLayout flPhone;
    @BindView(R.id.fl_update_password)
    FrameLayout flPassword;
    @BindView(R.id.fl_mobile)
    FrameLayout flMobile;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_exit)
    TextView tvExit;

    @BindView(R.id.fl_auto_agree_scheduling)
    FrameLayout flAutoAgreeScheduling;
    @BindView(R.id.tv_auto_agree_scheduling)
    TextView tvAutoAgreeScheduling;

    @BindView(R.id.tv_xieyi1)
    TextView tvXieyi1;
    @BindView(R.id.tv_xieyi2)
    TextView tvXieyi2;


    @BindView(R.id.fl_logoff)
    FrameLayout flLogoff;

    /**
     * Number dialled by both call dialogs; empty until paramsMapSuccess replaces it with the
     * "person_csr_mobile" entry.
     */
    private String mobile = "";

    /**
     * Also empty until paramsMapSuccess; systemTime shows no dialog on an empty value.
     */
    private String mTime = "";
    /**
     * Minutes shown in the auto-accept label and passed as the "time" extra; null until
     * paramsMapSuccess.
     */
    private String autoAgreeSchedulingMinutes;
    /**
     * "1" means auto-accept by default, and any other value shows the refusable label; set by
     * paramsMapSuccess and by the bus event.
     */
    private String isAutoAgreeScheduling;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a password set on SetPwdActivity shows on return: hasPwd 1
        // shows nothing, any other value shows the "not set" text.
        tvPwd.setText(LoginUserManager.getInstance().getLoginUser().getHasPwd() == 1 ? "" : "未设置");
    }

    @Override
    public void initData() {
        // The request goes out before the views are filled; its result reaches paramsMapSuccess,
        // which fills the fields the handlers below read.
        mPresenter.getParamsMap();
        initView();
        initClick();
    }

    private void initClick() {

        RxViewUtils.click(flPhone, o -> {
            ActivityUtils.switchTo((Context) getActivity(), UpdatePhoneActivity.class);
        });

        // Both fields are read at click time, so a click before paramsMapSuccess passes null
        // extras.
        RxViewUtils.click(flAutoAgreeScheduling, o -> {
            Bundle bundle = new Bundle();
            bundle.putString("time", autoAgreeSchedulingMinutes);
            bundle.putString("type", isAutoAgreeScheduling);
            ActivityUtils.switchTo(getActivity(), AutoAgreeSchedulingSettingActivity.class, bundle);
        });

        RxViewUtils.click(tvVersion, o -> {
        });
        RxViewUtils.click(flPassword, o -> {
            ActivityUtils.switchTo((Context) getActivity(), SetPwdActivity.class);
        });

        RxViewUtils.click(tvExit, o -> {
            NormalDialogFragment logoutFragment = NormalDialogFragment.newInstance("确认退出账号吗？");
            logoutFragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                @Override
                public void onConfirm() {
                    LoginUserManager.getInstance().reLogin(getActivity());

                }

                @Override
                public void onCancel() {
                }
            });
            logoutFragment.show(getFragmentManager(), "NormalDialogFragment");
        });

        RxViewUtils.click(flMobile, o -> {
            // Calling needs the call-phone permission; the flow goes on in onPermissionsGranted,
            // not here.
            PermissionUtils.request(SettingFragment.this, PermissionUtils.REQUEST_CALL_PHONE);
        });

        // Test mode picks the test host; the two agreement links share that host and path and
        // differ only in the agreement1 or agreement2 fragment.
        RxViewUtils.click(tvXieyi1, o -> ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, "title", "个人用户注册协议", "url", ((LoginUserManager.getInstance().isTestMode() ? "https://test.api.company.example/" : "https://www.company.example/") + "wgw/index.html#/agreement1")));

        RxViewUtils.click(tvXieyi2, o -> ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, "title", "个人信息权保护规定", "url", ((LoginUserManager.getInstance().isTestMode() ? "https://test.api.company.example/" : "https://www.company.example/") + "wgw/index.html#/agreement2")));

        // The confirm button only shows a toast; no presenter call is made from this dialog.
        RxViewUtils.click(flLogoff, o -> new TipDialog.Builder(mActivity).singleTip(false).textStyle(true).leftText("取消").title("账户销户").rightText("确定").content("提交申请之后，15个工作日内会有客服和你沟通并帮助你注销账户").listener(new TipDialog.OnDialogClickListener() {
            @Override
            public void onRightClick() {
                ToastUtils.show("提交申请成功");
            }

            @Override
            public void onLeftClick() {
            }
        }).build().show());


    }

    private void initView() {
        tvTitle.setText("设置");
        tvVersion.setText(EnvUtils.getAppVersion());
        tvMobile.setText(LoginUserManager.getInstance().getLoginUser().getMobile());
    }

    @Override
    public void logoutSuccess() {

    }

    @Override
    public void systemTime(long systemTime) {
        // mTime holds the service hours as "HH:mm~HH:mm"; combine them with today's date
        String[] split = mTime.split("~");
        // A value without "~" (such as the empty value before paramsMapSuccess) shows no dialog.
        if (split.length < 2) {
            return;
        }
        try {
            String format = DateUtils.longToString(systemTime, "yyyy-MM-dd HH:mm");
            // Builds today's date prefix: a "yyyy-MM-dd HH:mm" string is 16 chars, and dropping
            // the last 5 leaves "yyyy-MM-dd " with its trailing space, so "09:00~18:00" gives
            // "yyyy-MM-dd 09:00" and "yyyy-MM-dd 18:00".
            String replace = format.substring(0, format.length() - 5);
            String start = replace + split[0];
            String end = replace + split[1];
            // Both bounds are parsed back to millis in the same pattern, so the window is today's,
            // to the minute; an unparsable hour string lands in the catch and shows no dialog.
            long startTime = DateUtils.stringToLong(start, "yyyy-MM-dd HH:mm");
            long endTime = DateUtils.stringToLong(end, "yyyy-MM-dd HH:mm");
            // Outside the window the left "emergency contact" button still dials the service
            // number, while the right one only closes.
            if (systemTime < startTime || systemTime > endTime) {
                new TipDialog.Builder(mActivity).singleTip(false).textStyle(true).leftText("紧急联系").title("当前非客服时间").rightText("我知道了").content("客服时间：" + mTime + "\n收入相关问题，请咨询项目负责人").listener(new TipDialog.OnDialogClickListener() {
                    @Override
                    public void onRightClick() {

                    }

                    @Override
                    public void onLeftClick() {
                        // ACTION_CALL places the call at once, which is why the permission was
                        // granted before this dialog could appear.
                        Intent dialIntent1 = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + mobile));
                        startActivity(dialIntent1);
                    }
                }).build().show();

            }
            // Strictly inside the window the right "contact service" button dials the same number.
            if (systemTime > startTime && systemTime < endTime) {
                new TipDialog.Builder(mActivity).singleTip(false).textStyle(true).leftText("取消").title("客服时间：" + mTime).rightText("联系客服").content("收入相关问题，请咨询项目负责人").listener(new TipDialog.OnDialogClickListener() {
                    @Override
                    public void onRightClick() {
                        Intent dialIntent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + mobile));
                        startActivity(dialIntent);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                }).build().show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void paramsMapSuccess(Map<String, String> paramsMap) {
        // Values come straight from the map, so a missing key stores null.
        mobile = paramsMap.get("person_csr_mobile");
        mTime = paramsMap.get("person_csr_date");
        tvTime.setText(mTime);
        this.autoAgreeSchedulingMinutes = paramsMap.get("auto_agree_scheduling_minutes");
        User loginUser = LoginUserManager.getInstance().getLoginUser();
        // With no talent record the user counts as auto-accepting, "1".
        this.isAutoAgreeScheduling = loginUser.getTalent() == null ? "1" : loginUser.getTalent().getIsAutoAgreeScheduling();
        // For example a value of "0" with minutes "30" shows "可拒绝，30分钟后自动接单": may refuse,
        // auto-accepted after 30 minutes.
        this.tvAutoAgreeScheduling.setText("1".equals(isAutoAgreeScheduling) ? "默认接单" : "可拒绝，" + autoAgreeSchedulingMinutes + "分钟后自动接单");
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // If any permission in this request was denied, it returns here, so no dialog and no call.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }
        switch (requestCode) {
            case PermissionUtils.REQUEST_CALL_PHONE:
                mPresenter.getSystemTime();
                break;

            default:
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("update_auto_agree_scheduling")
    }, thread = EventThread.MAIN_THREAD)
    public void updateAutoAgreeeState(String value) {
        // An unchanged value returns early, so the label update and presenter call below run only
        // on a real change.
        if (value.equals(isAutoAgreeScheduling)) {
            return;
        }
        isAutoAgreeScheduling = value;
        tvAutoAgreeScheduling.setText("1".equals(isAutoAgreeScheduling) ? "默认接单" : "可拒绝，" + autoAgreeSchedulingMinutes + "分钟后自动接单");
        // The label and isAutoAgreeScheduling are updated before the presenter is told, and the
        // next click on the auto-accept row passes the new value.
        mPresenter.changeAutoAgreeScheduling();
    }

}
