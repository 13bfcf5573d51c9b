/*
 * Lets the user move their account to a new mobile number. The request-code button checks the
 * number and asks the presenter for an SMS code, and the submit button checks the number and the
 * code before sending both. A successful code request starts a countdown that keeps the button
 * disabled until it ends; its subscription is kept in disposable and stopped when the view is
 * destroyed. A successful update closes the activity.
 */
package com.brarito.person.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.UpdatePhoneControl;
import com.brarito.person.service.persenter.UpdatePhonePresenter;
import com.brarito.person.util.CheckRulesUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpdatePhoneFragment extends BaseFragment<UpdatePhonePresenter> implements UpdatePhoneControl.View {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_req_code)
    TextView tvReqCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_phone;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("更换绑定手机号");
        // Shows the number currently on the logged-in account.
        tvMobile.setText(LoginUserManager.getInstance().getLoginUser().getMobile());
        RxViewUtils.click(tvReqCode, o -> {
            if (TextUtils.isEmpty(edtNew.getText().toString())) {
                ToastUtils.show("新手机号不能为空");
                return;
            }
            // Spaces are stripped before the isMobile check and the request, so spaced input is
            // accepted; the emptiness check above uses the raw text.
            String mobile = edtNew.getText().toString().replace(" ", "");
            if (!CheckRulesUtils.isMobile(mobile)) {
                ToastUtils.show("请输入11位手机号码");
                return;
            }
            showWaiteDialog();
            mPresenter.getCode(mobile);
        });
        RxViewUtils.click(tvSubmit, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(edtNew.getText().toString())) {
                    ToastUtils.show("新手机号不能为空");
                    return;
                }
                // The number is checked again because submit can be pressed without requesting a
                // code first.
                String mobile = edtNew.getText().toString().replace(" ", "");
                if (!CheckRulesUtils.isMobile(mobile)) {
                    ToastUtils.show("请输入11位手机号码");
                    return;
                }

                if (TextUtils.isEmpty(edtCode.getText().toString())) {
                    ToastUtils.show("短信验证码不能为空");
                    return;
                }

                showWaiteDialog();
                mPresenter.updatePwd(mobile, edtCode.getText().toString());
            }
        });
    }

    private void startShutDown(int time) {
        // Example with time 60: interval emits 0, 1, 2 and so on each second, take keeps 61 ticks,
        // and map turns them into 60 down to 0, so the label counts down for about a minute before
        // completion re-enables the button. The button is disabled as soon as the chain is
        // subscribed.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(time + 1).map(aLong -> time - aLong).doOnSubscribe(disposable -> tvReqCode.setEnabled(false)).observeOn
                (AndroidSchedulers.mainThread()).subscribe(aLong -> {
            String reSendStr = aLong + "s后重新获取";
            tvReqCode.setTextColor(WCApplication.getInstance().getWColor(R.color.c7));
            tvReqCode.setText(reSendStr);
        }, throwable -> {
        }, () -> {
            tvReqCode.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
            tvReqCode.setEnabled(true);
            tvReqCode.setText("重新发送验证码");
        });
    }

    @Override
    public void sendCodeSuccess(int shutdownTime, String code) {
        // The presenter supplies the countdown length in seconds.
        startShutDown(shutdownTime);
    }

    @Override
    public void updateSuccess() {
        ToastUtils.show("修改成功");
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Stops a running countdown so its callbacks no longer touch tvReqCode after the view is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
