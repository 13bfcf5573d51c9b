/*
 * Login screen that checks phone number, password, agreement checkbox and network before passing a
 * LoginRequest to the presenter, and locks out password login after repeated errors. It also
 * offers one-key login through the SDK's auth page, a switch to code login, a clickable agreement
 * text and, in test mode, a debug view. Success arrives either as the RxBus "login_success" event,
 * which stores the password and routes onward, or through the view callback loginSuccess(), which
 * only closes the host activity.
 */
package com.brarito.person.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.http.LoginRequest;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.LoginControl;
import com.brarito.person.service.entity.OnKeyLoginModel;
import com.brarito.person.service.persenter.LoginPresenter;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.activity.LoginForCodeActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.WebViewActivity;
import com.brarito.person.ui.view.DebugChangeUrlView;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.NetworkUtils;
import com.brarito.person.util.NoLinkSpanClick;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginControl.View {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.tv_one_key_login)
    TextView tvOneKeyLogin;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Agreement checkbox state. It starts false and flips on each tap of imgCheck, and password
     * login is refused until it is true.
     */
    boolean checked;

    /**
     * Runs on an RxBus IO thread when the "login_success" tag is posted, and the id argument is
     * not used. The trimmed password is saved first. Users who are not yet certified then go to
     * CertificationActivity, and all others go to MainActivity.
     */
    @Subscribe(thread = EventThread.IO, tags = {@Tag("login_success")})
    public void loginSuccess(String id) {
        LoginUserManager.getInstance().saveLastPwd(edtPassword.getText().toString().trim());
        //认证逻辑
        if (!LoginUserManager.getInstance().isCertification()) {
            ActivityUtils.switchTo(WCApplication.getInstance(), CertificationActivity.class);
        } else {
            ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
        }
        getActivity().finish();
    }

    /**
     * Built on every initData call but attached to llMain only in test mode. isAdded keeps
     * addTestView from adding it a second time.
     */
    DebugChangeUrlView debugChangeUrlView;
    boolean isAdded;

    @Override
    public void initData() {
        debugChangeUrlView=new DebugChangeUrlView(getActivity());
        if(LoginUserManager.getInstance().isTestMode()){
            addTestView();
        }

        // The one-key entry is visible only when the stored one-key state is true.
        boolean oneKeyState = LoginUserManager.getInstance().getOneKeyState();
        tvOneKeyLogin.setVisibility(oneKeyState ? View.VISIBLE : View.GONE);
        RxViewUtils.click(tvOneKeyLogin, o -> onOneKeyLoginClick());

        RxViewUtils.click(tvLogin, o -> {
            // Lockout: with 5 or more recorded errors, login is blocked while the last error is at
            // most 10 minutes old, and after that the counter is reset and the attempt goes on.
            // The remaining time counts from 11 minutes and is truncated, so 3 min 30 s after the
            // last error the toast says 7 minutes.
            if (LoginUserManager.getInstance().getPwdLoginErrCount() >= 5) {
                long errTime = LoginUserManager.getInstance().getPwdLoginErrTime();
                if (System.currentTimeMillis() - errTime <= 10 * 60 * 1000) {
                    ToastUtils.show("密码错误5次，请" + (int) ((errTime + 11 * 60 * 1000 - System.currentTimeMillis()) / 60000) + "分钟后再进行重试");
                    return;
                } else {
                    LoginUserManager.getInstance().resetPwdLoginErrCount();
                }
            }
            // Checks run in the order phone, password, agreement, network. The first one that
            // fails shows its toast and stops the click.
            if (TextUtils.isEmpty(edtPhone.getText())) {
                ToastUtils.show("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(edtPassword.getText())) {
                ToastUtils.show("请输入登录密码");
                return;
            }
            if (!checked) {
                ToastUtils.show("请勾选同意示例平台用户协议");
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(WCApplication.getInstance())) {
                ToastUtils.show("网络连接不可用");
                return;
            }
            // The phone number is sent as typed, while the password is trimmed, matching the value
            // saved on success.
            LoginRequest request = new LoginRequest();
            request.setLoginName(edtPhone.getText().toString());
            request.setPwd(edtPassword.getText().toString().trim());

            showWaiteDialog();
            mPresenter.login(request);
        });
        // Finishing the activity after starting code login means back does not return to this
        // screen.
        RxViewUtils.click(tvCodeLogin, o -> {
            startActivity(new Intent(getActivity(), LoginForCodeActivity.class));
            getActivity().finish();
        });
        RxViewUtils.click(imgCheck, o -> {
            checked = !checked;
            imgCheck.setImageResource(checked ? R.mipmap.checked : R.mipmap.check);
        });

        // 设置  sp 的各种属性
        SpannableString spanableInfo = new SpannableString("我已阅读并同意《个人用户注册协议》《个人信息权保护规定》");
        //设置《》以内区域可单击（内部类）
        spanableInfo.setSpan(new NoLinkSpanClick() {
            @Override
            public void onClick(@NonNull View widget) {
                // Characters 7 to 16 are the bracketed title 《个人用户注册协议》. Tapping it opens
                // WebViewActivity, and the base URL switches to the test host when test mode is
                // on, with the same page path on both hosts.
                ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class,
                        "title", "个人用户注册协议",
                        "url", (LoginUserManager.getInstance().isTestMode() ? "https://test.api.sample.example/" : "https://www.sample.example/") + "wgw/index.html#/agreement1");
            }
        }, 7, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置《》以内区域可单击（内部类）
        spanableInfo.setSpan(new NoLinkSpanClick() {
            @Override
            public void onClick(@NonNull View widget) {
                // Characters 17 to 27 are the second bracketed title, 《个人信息权保护规定》, the end of the
                // 28-character string. It opens the same way with the second agreement path.
                ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class,
                        "title", "个人信息权保护规定",
                        "url", (LoginUserManager.getInstance().isTestMode() ? "https://test.api.sample.example/" : "https://www.sample.example/") + "wgw/index.html#/agreement2");
            }
        }, 17, 28, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体颜色
        spanableInfo.setSpan(new ForegroundColorSpan(WCApplication.getInstance().getWColor(R.color.c6)), 7, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置字体颜色
        spanableInfo.setSpan(new ForegroundColorSpan(WCApplication.getInstance().getWColor(R.color.c6)), 17, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvXieyi.setText(spanableInfo);
        //设置局部文字点击事件生效必须添加下面这两句。

        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight removes the background flash that LinkMovementMethod draws
        // behind a tapped span.
        tvXieyi.setHighlightColor(Color.parseColor("#00000000"));

    }

    /**
     * The first listener shows a failure toast for any code other than 1000. In every case it
     * closes the wait dialog and sets the SDK checkbox back to false. The second listener acts
     * only on code 1000 with a non-empty token parsed from result: it shows the wait dialog and
     * passes the token to the presenter, and any other result is ignored without a message.
     */
    private void onOneKeyLoginClick() {

        OneKeyLoginManager.getInstance().openLoginAuth(true, (code, result) -> {
            if (code != 1000) {
                ToastUtils.show("本机号码一键登录失败，请使用其他方式登录");
            }
            closeWaiteDialog();
            OneKeyLoginManager.getInstance().setCheckBoxValue(false);
        }, (code, result) -> {
            if (code == 1000) {
                OnKeyLoginModel onKeyLoginModel = OnKeyLoginModel.objectFromData(result);
                if (onKeyLoginModel != null && !TextUtils.isEmpty(onKeyLoginModel.getToken())) {
                    showWaiteDialog();
                    mPresenter.oneKeyLogin(onKeyLoginModel.getToken());
                }
            }
        });
    }

    private void addTestView() {
        if(!isAdded) {
            llMain.addView(debugChangeUrlView);
            isAdded=true;
            // checkTest runs only on the first add.
            debugChangeUrlView.checkTest();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Presenter callback. Unlike the RxBus handler, it only closes the activity and does no
     * certification routing.
     */
    @Override
    public void loginSuccess() {
        getActivity().finish();
    }

    /**
     * This callback, goMain and change2Win do nothing on this screen.
     */
    @Override
    public void loginFailed() {

    }

    @Override
    public void goMain() {

    }

    @Override
    public void change2Win() {

    }
}
