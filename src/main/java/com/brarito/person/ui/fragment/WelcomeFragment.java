/*
 * Drives the startup screen. It first makes sure the privacy agreement has been accepted, then
 * asks the presenter to check for an app update, and finally routes to the main screen or the
 * code-login screen. The presenter reports back through the WelcomeControl.View callbacks, and
 * each of shutdown, noUpdate, checkError and both advertisement callbacks finishes the host
 * activity. The agreement flag is kept through LoginUserManager as the string "1", and any
 * non-empty value skips the dialog.
 */
package com.brarito.person.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.WelcomeControl;
import com.brarito.person.service.entity.AdvertisementEntity;
import com.brarito.person.service.entity.ApkUpdateEntity;
import com.brarito.person.service.entity.StringSpanEntity;
import com.brarito.person.service.entity.UpgradeInfoEntity;
import com.brarito.person.service.persenter.WelcomePresenter;
import com.brarito.person.ui.activity.AdvertisementActivity;
import com.brarito.person.ui.activity.LoginForCodeActivity;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.WebViewActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.EnvUtils;
import com.brarito.person.util.PermissionUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/* 加载页面*/
public class WelcomeFragment extends BaseFragment<WelcomePresenter> implements WelcomeControl.View {
    /**
     * A user with a non-empty talent id is treated as having accepted the agreement, so this check
     * runs before the empty-flag test below and such a user never sees the dialog.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(LoginUserManager.getInstance().getLoginUser().getTalentId())) {
            LoginUserManager.getInstance().saveAgament("1"); // 已有登录用户，默认视为已阅读协议
        }
        if (TextUtils.isEmpty(LoginUserManager.getInstance().getAgament())) {// 没有阅读协议，展示协议
            showAgamentDialog();
        } else {// 检测更新
            mPresenter.checkUpdate();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void shutdown() {
        judgeLogin();
        getActivity().finish();
    }

    /**
     * Builds the upgrade info from the server entity and decides whether the update is forced
     * before showing the update dialog.
     */
    @Override
    public void needUpdate(ApkUpdateEntity entity) {
        String appVersion = EnvUtils.getAppVersion();
        String subVersion = entity.getSubVersion();
        UpgradeInfoEntity upgradeInfoEntity = new UpgradeInfoEntity();
        upgradeInfoEntity.setApkUrl(entity.getDownloadUrl());
        upgradeInfoEntity.setVersionName(entity.getVersion());
        upgradeInfoEntity.setUpgradeNotes(entity.getDetail());
        // The update is forced when subVersion is above the installed version: app "1.2.3" against
        // subVersion "1.3" compares to -1. Otherwise, or when subVersion is null, the server's
        // forceUpdate flag decides, and only the exact string "1" counts as forced.
        if (subVersion != null) {
            if (compareVersion(appVersion, subVersion) < 0) {
                upgradeInfoEntity.setIsForce(1); //subVersion比当前版本高，需要强制更新
            } else {
                upgradeInfoEntity.setIsForce("1".equals(entity.getForceUpdate()) ? 1 : 0);
            }
        } else {
            upgradeInfoEntity.setIsForce("1".equals(entity.getForceUpdate()) ? 1 : 0);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", upgradeInfoEntity);
        UpdateDialogFragment mDialog = new UpdateDialogFragment();
        // The dialog's item callback is wired to noUpdate, which routes to the main or login
        // screen and finishes the activity.
        mDialog.setPopIitemSelected(() -> noUpdate());
        mDialog.setArguments(bundle);
        mDialog.show(getFragmentManager(), "UpdateDialogFragment");
    }

    @Override
    public void noUpdate() {
        judgeLogin();
        getActivity().finish();
    }

    @Override
    public void checkError() {
        judgeLogin();
        getActivity().finish();
    }

    /**
     * Compares dot-separated numeric versions part by part and returns at the first difference.
     * Every part must parse as an int, otherwise Integer.parseInt throws NumberFormatException.
     */
    private int compareVersion(String appVersion, String subVersion) {
        String[] v1Array = appVersion.split("\\.");
        String[] v2Array = subVersion.split("\\.");
        int length = Math.max(v1Array.length, v2Array.length);
        for (int i = 0; i < length; i++) {
            // A side with fewer parts is padded with zeros, so "2" against "1.9" compares 2 with 1
            // and returns 1.
            int v1Part = i < v1Array.length ? Integer.parseInt(v1Array[i]) : 0;
            int v2Part = i < v2Array.length ? Integer.parseInt(v2Array[i]) : 0;
            if (v1Part < v2Part) {
                return -1;
            } else if (v1Part > v2Part) {
                return 1;
            }
        }
        // Versions that are numerically equal are reported as 0, so "1.2" vs "1.2.0" gives 0,
        // which does not force the update.
        return 0;
    }

    /**
     * A non-null advertisement opens the advertisement activity in place of judgeLogin, and both
     * branches then finish this activity.
     */
    @Override
    public void advertisementSuccess(AdvertisementEntity advertisementEntity) {
        if (advertisementEntity != null) { // 有广告跳转到广告页面
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", advertisementEntity);
            ActivityUtils.switchTo(WCApplication.getInstance(), AdvertisementActivity.class, bundle);
        } else {
            judgeLogin();
        }
        getActivity().finish();
    }

    @Override
    public void advertisementFail() {
        judgeLogin();
        getActivity().finish();
    }

    /**
     * Starts MainActivity for a logged-in user and LoginForCodeActivity otherwise, using the
     * current activity as context, so callers invoke it before finishing that activity.
     */
    private void judgeLogin() {
        if (LoginUserManager.getInstance().isLogin()) {
            ActivityUtils.switchTo(getActivity(), MainActivity.class);
        } else {
            ActivityUtils.switchTo(getActivity(), LoginForCodeActivity.class);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
        }
    }

    /**
     * Only a permanent denial moves on to the update check; a denial that can still be asked again
     * does nothing here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            mPresenter.checkUpdate();
        }
    }

    private void showAgamentDialog() {
        NormalDialogFragment2 dialogFragment = NormalDialogFragment2.Builder.builder()
                .setSpan(createSpan())
                .setTitle("个人信息保护指引")
                .setLeft("同意")
                .setRight("不同意")
                .build();
        dialogFragment.setOnNormalDialogClicked(new NormalDialogFragment2.OnNormalDialogClicked() {
            // On agreement the application runs its init and the flag "1" is saved, so later
            // launches skip this dialog; then the update check starts.
            @Override
            public void onConfirm() {
                ((WCApplication) getActivity().getApplication()).init();
                LoginUserManager.getInstance().saveAgament("1");
                mPresenter.checkUpdate();
            }

            // Declining saves nothing, so the dialog shows again on the next launch, and the flow
            // moves on as if there were no update.
            @Override
            public void onCancel() {
                noUpdate();
            }
        });
        dialogFragment.show(getFragmentManager(), "NormalDialogFragment");
    }

    /**
     * The offsets are character indices into the text. Positions 4 to 14 cover the first bracketed
     * title including both brackets, and 15 to 27 cover the second. Each range gets a click span
     * and a c10 colour span.
     */
    private StringSpanEntity createSpan() {
        AgagemntSpan agagemntSpan = new AgagemntSpan(1);
        AgagemntSpan agagemntServerSpan = new AgagemntSpan(2);
        SpannableString spannableString = new SpannableString("你可阅读《个人用户注册协议》和《个人信息隐私保护规定》，帮助你了解我们为你提供的服务，及收集、处理个人信息的方式。如你同意，请点击“同意”开始接受我们的服务");
        spannableString.setSpan(agagemntSpan, 4, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(WCApplication.getInstance().getWColor(R.color.c10)), 4, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(agagemntServerSpan, 15, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(WCApplication.getInstance().getWColor(R.color.c10)), 15, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        StringSpanEntity entity = new StringSpanEntity();
        entity.setSpannableString(spannableString);
        return entity;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSoundRecongnizedmsg(String str) {
    }

    // 自定义部分文本点击事件
    public class AgagemntSpan extends ClickableSpan {
        /**
         * Selects the target page in onClick: 1 opens the registration agreement, 2 the
         * personal-information rules, and any other value does nothing.
         */
        int type;

        public AgagemntSpan(int type) {
            this.type = type;
        }

        /**
         * Uses the paint's link colour and drops the underline that ClickableSpan draws by
         * default.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);// 设置点击后背景颜色
            }
            // The base address switches to the test host when LoginUserManager reports test mode,
            // and the page path differs for each type.
            switch (type) {
                case 1:
                    //  用户注册协议
                    ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, "title", "个人用户注册协议", "url", (!LoginUserManager.getInstance().isTestMode() ? "https://www.portal.example/" : "https://test.api.portal.example/") + "wgw/index.html#/agreement1");
                    break;
                case 2:
                    // 个人信息权保护规定
                    ActivityUtils.switchTo(WCApplication.getInstance(), WebViewActivity.class, "title", "个人信息权保护规定", "url", (!LoginUserManager.getInstance().isTestMode() ? "https://www.portal.example/" : "https://test.api.portal.example/") + "wgw/index.html#/agreement2");
                    break;
                default:
                    break;
            }
        }
    }
}
