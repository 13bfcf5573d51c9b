/*
 * Second step of code login: it shows where the code was sent, runs a resend countdown on the
 * resend label, and submits the typed code once the code view reports complete input. The phone
 * and the countdown length arrive in the arguments bundle, which must be set before initData reads
 * them. The host activity acts as the IActivityFragmentListener that supplies the resend attempt
 * count and swaps fragments. The presenter answers through sendCodeSuccess, which restarts the
 * countdown, or through loginFailed, which closes the wait dialog and shows the message.
 */
package com.brarito.person.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.http.LoginRequest;
import com.brarito.person.interfaces.IActivityFragmentListener;
import com.brarito.person.service.control.LoginForCodeControl;
import com.brarito.person.service.persenter.LoginForCodePresenter;
import com.brarito.person.ui.activity.LoginForCodeActivity;
import com.brarito.person.ui.view.VerifyCode4View;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LoginForCode2Fragment extends BaseFragment<LoginForCodePresenter> implements LoginForCodeControl.View {

    @BindView(R.id.verify_code_view)
    VerifyCode4View verifyCodeView;

    /**
     * Mobile number from the "mobile" argument, used for the label, the login request and every
     * resend.
     */
    private String phone;
    IActivityFragmentListener switchFragmentListener;
    /**
     * Countdown length in seconds from the "count" argument, consumed once by startShutDown in
     * initData.
     */
    private int count;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_getcode)
    TextView tvGetCode;

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        phone = bundle.getString("mobile");
        count = bundle.getInt("count");
    }

    @Override
    public void initData() {

        verifyCodeView.setInputCompleteListener(new VerifyCode4View.InputCompleteListener() {
            @Override
            public void inputComplete() {
                showWaiteDialog();
                // The request pairs the phone from the arguments with the whole text currently in
                // the code view.
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setMobile(phone);
                loginRequest.setCode(verifyCodeView.getEditContent());
                mPresenter.login(loginRequest);
            }

            @Override
            public void invalidContent() {

            }
        });
        // The host activity must implement IActivityFragmentListener, or this cast throws
        // ClassCastException.
        switchFragmentListener = (IActivityFragmentListener) mActivity;
        tvPhone.setText("已发送至" + phone);
        // Starting here keeps the resend label disabled for the first count seconds after the
        // screen opens.
        startShutDown(count);
        RxViewUtils.click(tvGetCode, new Consumer() {
            @Override
            public void accept(Object o) {
                // The host's attempt count must be an Integer for this cast. Above 3, the code is
                // only requested from the dialog's checkCode callback.
                int checkTime = (int) switchFragmentListener.getData();
                if (checkTime > 3) {
                    //超多3次弹出图形验证码
                    IdentifyingCodeDialogFragment identifyingCodeDialogFragment = IdentifyingCodeDialogFragment.newInstance();
                    identifyingCodeDialogFragment.setOnCheckCode(new IdentifyingCodeDialogFragment.OnCheckCode() {
                        @Override
                        public void checkCode() {
                            showWaiteDialog();
                            mPresenter.getCode(phone);
                        }
                    });
                    identifyingCodeDialogFragment.show(getFragmentManager(), "closeScheduling");

                } else {
                    showWaiteDialog();
                    mPresenter.getCode(phone);
                }
            }
        });
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register2;
    }

    @Override
    public void loginFailed(String msg) {
        closeWaiteDialog();
        showMsg(msg);

    }


    @Override
    public void sendCodeSuccess(int count, String phone) {
        // Restarts the countdown with the length the presenter returns, which disables the label
        // again until it completes.
        startShutDown(count);
        if (switchFragmentListener != null)
            switchFragmentListener.switchFragment(LoginForCodeActivity.TYPE_CODE, null);
        ToastUtils.show(getString(R.string.send_code_success));

    }


    /**
     * Handle of the running countdown. It is disposed in onDestroyView so ticks stop writing to
     * views after they are released.
     */
    Disposable disposable;

    /**
     * 开始倒计时
     */
    private void startShutDown(int end) {

        // interval emits 0, 1, 2, … once a second, starting at once. take(end + 1) keeps end + 1
        // ticks, and map turns tick n into end − n. With end = 60 the label reads 60s, 59s … 0s
        // over sixty seconds, and then the stream completes.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(end + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return end - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Runs at subscription, before the first tick, so the label cannot be
                        // tapped while counting.
                        tvGetCode.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // observeOn delivers these ticks on the main thread, so the view updates here
                    // run on the UI thread.
                    public void accept(Long s) throws Exception {
                        String msg = s < 10 ? s + "s后重新获取" : s + "s后重新获取";
                        tvGetCode.setTextColor(WCApplication.getInstance().getWColor(R.color.c7));
                        tvGetCode.setText(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public void run() throws Exception {
                        // Completion follows the 0s tick and restores the resend color, the
                        // enabled state and the resend text.
                        tvGetCode.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("重新发送");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
