/*
 * Lets the logged-in user bind or unbind an Alipay account, shown next to their real name and ID
 * number. A click on the add button checks the typed account and asks the presenter for a verify
 * id. The presenter's bindAliVerifyId callback then starts Alipay's OpenAuthTask with that id, and
 * a returned auth code feeds bindAli, which sends a full AccountBank to the presenter. When an
 * existing account arrives in the arguments, the unbind button is shown, and its confirm dialog
 * calls unAlipay with that account's id. Both success callbacks close the host activity.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alipay.sdk.app.OpenAuthTask;
import com.brarito.person.R;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.BindAlipayControl;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.persenter.BindAlipayPresenter;
import com.brarito.person.ui.view.TipDialog;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class BindAlipayFragment extends BaseFragment<BindAlipayPresenter> implements BindAlipayControl.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.edt_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_unbind)
    TextView tvUnBind;

    /**
     * Verify id from the presenter, kept between bindAliVerifyId and bindAli so that the bind
     * request carries the same id the Alipay auth was started with.
     */
    private String verifyId;
    /**
     * Already bound account from the "account" argument; null means a first-time binding, which
     * keeps the unbind button hidden and makes bindAli send no id.
     */
    AccountBank alipayAccount;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Expects the Bundle to hold an AccountBank under "account"; a missing key leaves
        // alipayAccount null.
        alipayAccount = (AccountBank) args.getSerializable("account");
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_alipay;
    }

    @Override
    public void initData() {
        // Name and ID number come from the logged-in user's talent profile and are read back from
        // these views when requests are built, so they must be filled before any click.
        tvName.setText(LoginUserManager.getInstance().getLoginUser().getTalent().getRealName());

        tvIdcard.setText(LoginUserManager.getInstance().getLoginUser().getTalent().getIdCard());

        if (alipayAccount != null) {
            tvUnBind.setVisibility(View.VISIBLE);
            // Pre-fills the field with the bound account number, so resubmitting rebinds under the
            // same id.
            etAlipayAccount.setText(alipayAccount.getCardNumber());
        }

        RxViewUtils.click(tvAdd, o -> {
            String account = etAlipayAccount.getText()
                .toString()
                .trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show("请输入支付宝账号");
                return;
            }

            // Accept either an e-mail address or an 11-digit mobile number
            if (!isMatch("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", account)) {
                // Reached only when the e-mail pattern fails; a 1 followed by exactly ten digits
                // passes, so a 10- or 12-digit string, or one starting with 2, is rejected.
                if (!isMatch("^[1]\\d{10}$", account)) {
                    ToastUtils.show("请输入正确的支付宝账号");
                    return;
                }
            }
            // The wait dialog stays up until the presenter answers; the verify id then comes back
            // through bindAliVerifyId.
            showWaiteDialog();
            mPresenter.getBindAliVerifyId(tvName.getText()
                .toString(),tvIdcard.getText().toString(),account);

        });

        RxViewUtils.click(tvUnBind, o -> {
            new TipDialog
            .Builder(getActivity())
            .title("确认要解绑支付宝账号？")
            .leftText("取消")
            .rightText("确认")
            .listener(new TipDialog.OnDialogClickListener() {

                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    showWaiteDialog();
                    // Uses the passed-in account's id; this button is only made visible when that
                    // account was non-null.
                    mPresenter.unAlipay(alipayAccount.getId());
                }
            }).build()
            .show();

        });

    }

    private boolean isMatch(String regex, CharSequence input) {
        // Null or empty input fails before the regex runs; Pattern.matches needs the whole input
        // to match, not just a part of it.
        return (input != null && input.length() > 0 && Pattern.matches(regex, input));
    }

    @Override
    public void bindSuccess() {
        ToastUtils.show("支付宝绑定成功");
        // Closes the host activity after the toast; unbindSuccess does the same.
        getActivity().finish();
    }

    @Override
    public void unbindSuccess() {
        ToastUtils.show("支付宝解绑成功");
        getActivity().finish();
    }


    @Override
    public void bindAliVerifyId(String verifyId) {

        this.verifyId=verifyId;
        String url =
            "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=id_verify&state=init&cert_verify_id=";

        Map<String, String> params = new HashMap<String, String>();
        // The verify id is appended as the final query value of the auth URL.
        params.put("url", url+verifyId);

        WeakReference weakContext = new WeakReference(getActivity());

        OpenAuthTask task = new OpenAuthTask(getActivity());
        // Alipay's SDK runs the account auth and reports back through the lambda with a result
        // code, a message and a result bundle.
        task.execute("person", OpenAuthTask.BizType.AccountAuth, params,
                (resultCode, memo, result) -> {
                    // Drops the result once the activity has been collected, so no toast or bind
                    // runs for a screen that is gone.
                    if (weakContext.get() != null) {
                        // 9000 is treated as success and its auth_code is passed on; an empty code
                        // ends silently, as does any code other than the three handled here.
                        if (resultCode == 9000) {
                            String code = result.getString("auth_code");
                            if (!TextUtils.isEmpty(code)) {
                                bindAli(code);
                            }
                        } else if (resultCode == 5000) {
                            ToastUtils.show("操作频繁，请稍后重试");
                        } else if (resultCode == 4001) {
                            ToastUtils.show("手机未安装支付宝");
                        }
                    }
                }, true);
    }

    private void bindAli(String authCode){




        AccountBank accountBank=new AccountBank();
        // Carries the existing id when an account was bound; for a new binding the id is left
        // unset.
        if (alipayAccount!=null){
            accountBank.setId(alipayAccount.getId());
        }
        accountBank.setUserId(""+ LoginUserManager.getInstance().getLoginUser().getUserId());
        // Reads the field again rather than reusing the value checked at click time, so edits made
        // while Alipay was open end up in the request.
        accountBank.setCardNumber(etAlipayAccount.getText().toString().trim());
        accountBank.setIdCard(tvIdcard.getText().toString());
        accountBank.setRealName(tvName.getText().toString());
        accountBank.setVerifyId(verifyId);
        accountBank.setCode(authCode);

        showWaiteDialog();

         mPresenter.bindAlipay(accountBank);

    }

}
