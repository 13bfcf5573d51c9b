/*
 * Shows a confirmation after the login mobile number changes, then leaves for the main screen
 * either when the user taps the submit view or when a five-second countdown ends. Both paths
 * finish the host activity, post the "verified_mobile" and "to_work" events on RxBus and switch to
 * MainActivity. The tap path cancels the shared timer first, so the countdown cannot run that exit
 * a second time.
 */
package com.brarito.person.ui.fragment;

import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.RxViewUtils;

public class VerifiedMobileSuccessFragment extends BaseFragment {
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private CountDownTimer timer;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        tvMsg.setText("本账号登录手机号已更换成"+ LoginUserManager.getInstance().getLoginUser().getMobile());
        RxViewUtils.click(tvSubmit, v -> {
            timer.cancel();
            getActivity().finish();
            RxBus.get().post("verified_mobile", "");
            RxBus.get().post("to_work", "");
            ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
        });
        // Ticks every second for five seconds, and integer division turns 4999 ms left into "4s".
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvTime != null) {
                    tvTime.setText((millisUntilFinished / 1000) + "s后自动跳转至首页");
                }
            }

            @Override
            public void onFinish() {
                // The guard skips the exit when the fragment is no longer attached to an activity
                // by the time the countdown ends.
                if (getActivity() != null) {
                    getActivity().finish();
                    RxBus.get().post("verified_mobile", "");
                    RxBus.get().post("to_work", "");
                    ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
                }
            }
        };
        timer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verified_mobile_success;
    }

}
