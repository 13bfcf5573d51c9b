/*
 * First step of code login. It validates the typed phone, requires the agreement checkbox, and
 * asks the presenter to send a code; once the host's attempt count exceeds 3, an
 * image-verification dialog comes first. It also offers one-key login, a debug URL switcher in
 * test mode, and an agreement line whose two titles open web pages. On sendCodeSuccess the phone
 * and countdown length go into a bundle, and the host activity, as IActivityFragmentListener,
 * swaps fragments. A "login_success" bus event sends the user onward and finishes the activity.
 */
package com.brarito.person.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.brarito.person.interfaces.IActivityFragmentListener;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.LoginForCodeControl;
import com.brarito.person.service.entity.OnKeyLoginModel;
import com.brarito.person.service.persenter.LoginForCodePresenter;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.activity.LoginActivity;
import com.brarito.person.ui.activity.LoginForCodeActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.WebViewActivity;
import com.brarito.person.ui.view.DebugChangeUrlView;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.CheckRulesUtils;
import com.brarito.person.util.NetworkUtils;
import com.brarito.person.util.NoLinkSpanClick;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.util.List;

public class LoginForCodeFragment extends BaseFragment<LoginForCodePresenter> implements LoginForCodeControl.View {

    @BindView(R.id.gtv_forget)
    TextView gtvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    IActivityFragmentListener switchFragmentListener;
    DebugChangeUrlView debugChangeUrlView;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    /**
     * Agreement checkbox state, toggled by taps on imgCheck. It starts false, so the send button
     * refuses until the user taps the box.
     */
    boolean checked;
    /**
     * Makes addTestView attach the debug view to llMain at most once.
     */
    boolean isAdded;
    @BindView(R.id.tv_one_key_login)
    TextView tvOneKeyLogin;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    /**
     * Bus subscriber for the "login_success" tag, delivered on an IO thread as annotated. Users
     * who are not yet certified go to CertificationActivity, all others go to MainActivity, and
     * the activity finishes in both cases.
     */
    @Subscribe(tags = {
            @Tag("login_success")
    }, thread = EventThread.IO)
    public void schedulingSuccess(String data) {
        if (!LoginUserManager.getInstance().isCertification()) {
            ActivityUtils.switchTo(WCApplication.getInstance(), CertificationActivity.class);
        } else {
            ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);

        }
        getActivity().finish();

    }

    @Override
    public void initData() {

        switchFragmentListener = (IActivityFragmentListener) mActivity;
        // Created on every initData, but only attached to the layout when test mode is on.
        debugChangeUrlView = new DebugChangeUrlView(getActivity());
        if (LoginUserManager.getInstance().isTestMode())
            addTestView();
        // A false one-key state hides the one-key entry entirely instead of disabling it.
        boolean isShow = LoginUserManager.getInstance().getOneKeyState();
        tvOneKeyLogin.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The checks run in order and stop at the first failure: network, empty field, mobile
        // format after stripping spaces, then the checkbox.
        RxViewUtils.click(tvLogin, (o) -> {
            if (!NetworkUtils.isNetworkAvailable(WCApplication.getInstance())) {
                ToastUtils.show("当前网络不可用，请检查网络设置");
                return;
            }
            if (TextUtils.isEmpty(edtPhone.getText())) {
                ToastUtils.show("请输入手机号码");
                return;
            }
            // Spaces are removed so a number typed in digit groups still passes the mobile format
            // check.
            String phone = edtPhone.getText().toString().replace(" ", "");

            if (!CheckRulesUtils.isMobile(phone)) {
                ToastUtils.show("请输入11位手机号码");
                return;
            }
            if (!checked) {
                ToastUtils.show("请勾选同意优聘网用户协议");
                return;
            }
            // Same attempt gate as the second step: at 4 or more, getCode only runs after the
            // dialog's checkCode callback.
            int checkTime = (int) switchFragmentListener.getData();
            if (checkTime > 3) {
                //超多3次弹出图形验证码
                IdentifyingCodeDialogFragment identifyingCodeDialogFragment = IdentifyingCodeDialogFragment.newInstance();
                identifyingCodeDialogFragment.setOnCheckCode(() -> {
                    showWaiteDialog();
                    mPresenter.getCode(phone);
                });
                identifyingCodeDialogFragment.show(getFragmentManager(), "closeScheduling");
            } else {
                showWaiteDialog();
                mPresenter.getCode(phone);
            }
        });
        RxViewUtils.click(imgCheck, (o) -> {
            checked = !checked;
            imgCheck.setImageResource(checked ? R.mipmap.checked : R.mipmap.check);
        });
        // Opens LoginActivity and finishes this activity, so going back does not return here.
        RxViewUtils.click(gtvForget, (o) -> {
            ActivityUtils.switchTo((Context) getActivity(), LoginActivity.class);
            getActivity().finish();
        });
        RxViewUtils.click(tvOneKeyLogin, (o) -> {
            onOneKeyLoginClick();
        });

        // Span indices count characters of this text. Positions 0–6 are the lead-in, 7–16 the
        // first bracketed title and 17–27 the second, so [7,17) and [17,28) each cover one title
        // with its brackets. Editing the text means updating all four setSpan calls.
        SpannableString ss = new SpannableString("我已阅读并同意《个人用户注册协议》《个人信息权保护规定》");
        ss.setSpan(new NoLinkSpanClick() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page host is picked by test mode, and the first agreement path is appended
                // to it.
                ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, "title", "个人用户注册协议", "url", (LoginUserManager.getInstance().isTestMode() ? "https://test.api.jobsite.example/" : "https://www.jobsite.example/") + "wgw/index.html#/agreement1");
            }
        }, 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new NoLinkSpanClick() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, "title", "个人信息权保护规定", "url", (LoginUserManager.getInstance().isTestMode() ? "https://test.api.jobsite.example/" : "https://www.jobsite.example/") + "wgw/index.html#/agreement2");
            }
        }, 17, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same two ranges as the click spans so that the linked titles stand out.
        ss.setSpan(new ForegroundColorSpan(WCApplication.getInstance().getWColor(R.color.c6)), 7, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(WCApplication.getInstance().getWColor(R.color.c6)), 17, 28, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvXieyi.setText(ss);
        // LinkMovementMethod lets the click spans receive taps, and the transparent highlight
        // hides the pressed background.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setHighlightColor(Color.TRANSPARENT);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // initLocationOption runs only when PermissionUtils reports every permission for this
        // request as granted.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        } else {
            initLocationOption();
        }
    }

    private void onOneKeyLoginClick() {
        showWaiteDialog();
        // Two callbacks with a code and a result. In the first, any code other than 1000 shows a
        // toast, and in every case the dialog closes and the checkbox value is reset to false. The
        // second parses the result only for code 1000.
        OneKeyLoginManager.getInstance().openLoginAuth(true, (code, result) -> {

            if (code != 1000) {
                ToastUtils.show("网络波动，请使用验证码登录");

            }
            closeWaiteDialog();
            OneKeyLoginManager.getInstance().setCheckBoxValue(false);
        }, (code, result) -> {
            if (code == 1000) {
                OnKeyLoginModel model = OnKeyLoginModel.objectFromData(result);
                // A null model or an empty token ends without opening a dialog or calling the
                // presenter.
                if (model != null && !TextUtils.isEmpty(model.getToken())) {
                    showWaiteDialog();
                    mPresenter.oneKeyLogin(model.getToken());
                }
            }

        });

    }


    private void addTestView() {
        if (!isAdded) {
            llMain.addView(debugChangeUrlView);
            isAdded = true;
            debugChangeUrlView.checkTest();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_for_code;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void loginFailed(String msg) {

    }

    @Override
    public void sendCodeSuccess(int count, String phone) {
        // The keys "mobile" and "count" match what LoginForCode2Fragment.setArguments reads.
        Bundle bundle = new Bundle();
        bundle.putString("mobile", phone);
        bundle.putInt("count", count);

        // Always switches to TYPE_2 with the bundle. Only when count is exactly 60 does it also
        // switch to TYPE_CODE and show the sent toast.
        if (switchFragmentListener != null)
            switchFragmentListener.switchFragment(LoginForCodeActivity.TYPE_2, bundle);

        if (count == 60) {
            if (switchFragmentListener != null)
                switchFragmentListener.switchFragment(LoginForCodeActivity.TYPE_CODE, bundle);
            ToastUtils.show(getString(R.string.send_code_success));
        }

    }

}
