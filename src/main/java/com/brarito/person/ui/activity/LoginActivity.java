/*
 * Hosts LoginFragment and, on every resume, installs a custom theme for the one-key login page of
 * the Shanyan SDK. The theme builds number, button and slogan styling, adds an inflated custom
 * view whose "other login" button closes the SDK's auth page, and attaches two privacy agreement
 * links. Those links switch their base address on LoginUserManager's test mode.
 */
package com.brarito.person.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.brarito.person.R;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.ui.fragment.LoginFragment;

public class LoginActivity extends BaseActivity {


    @Override
    public void initData() {
        // The login fragment gets the intent extras unchanged as its arguments.
        LoginFragment homeFragment = new LoginFragment();
        homeFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.act_main_fragment, homeFragment).commitAllowingStateLoss();
    }

    /**
     * Context.getDrawable(int), used inside getUiConfig, needs API 21, so this method carries the
     * same requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
        // The config is set again on each resume rather than once, so a fresh custom view and
        // current test-mode links are in place whenever the auth page is opened from here.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getUiConfig());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private ShanYanUIConfig getUiConfig() {
        // Inflated with a null parent because the SDK places the view itself; its layout params
        // come from setRelativeCustomView.
        View relativeCustomView = LayoutInflater.from(this).inflate(R.layout.layout_one_key_login, null);
        relativeCustomView.findViewById(R.id.tv_other_login).setOnClickListener(v -> {
            // Closing the SDK auth page leaves this activity and its LoginFragment underneath, as
            // the path to a different way of logging in.
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });
        // Empty nav text and a hidden return icon leave the custom view's own button as the
        // visible exit from the auth page.
        return new ShanYanUIConfig.Builder()
                .setNavText("")
                .setNavReturnImgHidden(true)
                .setNumberColor(Color.parseColor("#333333"))
                .setNumberSize(24)
                .setNumFieldOffsetY(180)//号码栏相对于标题栏下边缘y偏移
                .setSloganOffsetBottomY(10)//slogan栏相对于登录按钮下边缘偏移量
                .setLogBtnOffsetY(280)//登录按钮相对于标题栏下边缘偏移
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganTextSize(12)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(getApplicationContext().getDrawable(R.drawable.selector_c5_conners25))
                .setLogBtnTextSize(16)
                .setRelativeCustomView(relativeCustomView, false, 0, 0, 0, 0, (context, view) -> {

                })
                .setAppPrivacyOne("个人用户注册协议",(LoginUserManager.getInstance().isTestMode()?"https://test.api.person-portal.example/":"https://www.person-portal.example/")+"wgw/index.html#/agreement1")
                .setAppPrivacyTwo("个人信息权保护规定",(LoginUserManager.getInstance().isTestMode()?"https://test.api.person-portal.example/":"https://www.person-portal.example/")+"wgw/index.html#/agreement2")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#3D5C99"))
                .build();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initInject() {

    }
}
