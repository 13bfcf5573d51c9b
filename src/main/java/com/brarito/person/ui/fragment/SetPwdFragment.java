/*
 * Screen where the logged-in user sets a login password. It shows the user's mobile, asks
 * SetPwdPresenter for an SMS code, validates the form, then submits mobile, code and password to
 * updatePwd. The presenter answers through the SetPwdControl.View callbacks: sendCodeSuccess
 * starts a 60-second resend countdown and updateSuccess shows a toast and finishes the activity.
 * The countdown subscription is disposed in onDestroyView.
 */
package com.brarito.person.ui.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.SetPwdControl;
import com.brarito.person.service.persenter.SetPwdPresenter;
import com.brarito.person.util.DataCheckUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.SoftInputUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 登录密码设置
 */
public class SetPwdFragment extends BaseFragment<SetPwdPresenter> implements SetPwdControl.View {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_req_code)
    TextView tvReqCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd2)
    EditText edtPwd2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Handle of the resend countdown, disposed in onDestroyView so ticks stop touching the views
     * after they are gone.
     */
    Disposable disposable;

    /**
     * 设置fragment layoutid
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_setpwd;
    }

    /**
     * 注册model
     */
    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("设置登录密码");
        //设置登录手机号
        tvMobile.setText(LoginUserManager.getInstance().getLoginUser().getMobile());

        RxViewUtils.click(tvReqCode, consumer -> {
            showWaiteDialog();
            mPresenter.getCode(LoginUserManager.getInstance().getLoginUser().getMobile());
        });

        RxViewUtils.click(tvSubmit, consumer -> {
            SoftInputUtils.hide(getActivity());
            // Checks run in order and stop at the first failure: isMatch, non-empty code,
            // non-empty password, length and DataCheckUtils, then the confirmation match.
            if (!isMatch()) {
                ToastUtils.show("密码长度最小8位，同时包含数字和字母");
                return;
            }
            if (TextUtils.isEmpty(edtCode.getText().toString())) {
                ToastUtils.show("短信验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(edtPwd.getText().toString())) {
                ToastUtils.show("登录密码不能为空");
                return;
            }
            String pwd = edtPwd.getText().toString();
            // Untrimmed lengths 5 to 19 pass this check; isMatch has already required at least 8
            // trimmed characters, so a 7-character password never reaches it.
            if (pwd.length() < 5 || pwd.length() > 19) {
                ToastUtils.show("密码必须是6-18位的字母或数字");
                return;
            } else {
                if (!DataCheckUtils.checkPassword(pwd)) {
                    ToastUtils.show("密码必须是6-18位的字母或数字");
                    return;
                }
            }
            // The confirmation must equal the password exactly, untrimmed.
            if (!TextUtils.equals(edtPwd2.getText().toString(), edtPwd.getText().toString())) {
                ToastUtils.show("密码必须一致");
                return;
            }
            showWaiteDialog();
            mPresenter.updatePwd(LoginUserManager.getInstance().getLoginUser().getMobile(), edtCode.getText().toString(), edtPwd.getText().toString());
        });
    }

    /**
     * Requires at least 8 characters after trimming, with at least one digit and one letter. For
     * example, "password" fails (no digit) and "pass1234" passes. Character.isDigit and isLetter
     * are Unicode-aware, so non-Latin letters and digits also count.
     */
    private boolean isMatch() {
        String newstr = edtPwd.getText().toString().trim();
        if (newstr.length() < 8) {
            return false;
        }
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < newstr.length(); i++) {
            if (Character.isDigit(newstr.charAt(i))) {
                isDigit = true;
            }
            if (Character.isLetter(newstr.charAt(i))) {
                isLetter = true;
            }
        }
        return isDigit && isLetter;
    }

    private void startShutDown(int mTime) {
        int time = mTime;
        // Same countdown as in the verify dialog: for 60 it emits 60 down to 0 once per second,
        // then completes and re-enables the button.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(time + 1).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return time - aLong;
            }
        })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        tvReqCode.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String text = aLong + "s后重新获取";
                        tvReqCode.setTextColor(WCApplication.getInstance().getWColor(R.color.c7));
                        tvReqCode.setText(text);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    // This annotation is only a lint hint and does not affect when run executes.
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void run() throws Exception {
                        tvReqCode.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
                        tvReqCode.setEnabled(true);
                        tvReqCode.setText("重新发送验证码");
                    }
                });
    }

    /**
     * 发送短信成功
     */
    @Override
    public void sendCodeSuccess(int shutdown, String uniId) {
        // Ignores both parameters and always counts down from 60 seconds.
        startShutDown(60);
    }

    @Override
    public void updateSuccess() {
        ToastUtils.show("修改成功");
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Skips the dispose when no countdown was started or it has already completed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
