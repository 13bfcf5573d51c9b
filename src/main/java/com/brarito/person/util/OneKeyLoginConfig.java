/*
 * Builds the look of the SDK's one-key login authorization page and returns it as the built
 * config. It inflates a custom layout whose "other login" view closes that page, then sets the
 * masked number, slogan, login button and privacy links.
 */
package com.brarito.person.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.brarito.person.R;
import com.brarito.person.service.LoginUserManager;

public class OneKeyLoginConfig {

    /**
     * The Lollipop requirement matches the Context.getDrawable(int) call used for the login button
     * background.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static ShanYanUIConfig getUiConfig(Context context) {
        //自定义favLayout页面及布局内部控件的视图
        View relative = LayoutInflater.from(context).inflate(R.layout.layout_one_key_login, null);
        // 其他登录方式：关闭授权页
        relative.findViewById(R.id.tv_other_login).setOnClickListener(v -> {
            // Tapping the custom "other login" view finishes the SDK's authorization activity
            // instead of logging in.
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });
        // Both Y offsets are measured from the navigation bar's lower edge, so the button at 280
        // sits 100 below the number field at 180. Both privacy links pick the test host when
        // LoginUserManager reports test mode and the production host otherwise; the second one
        // only writes the condition negated.
        return new ShanYanUIConfig.Builder()
                .setNavText("")
                .setNavReturnImgHidden(true)
                .setNumberColor(Color.parseColor("#333333"))//掩码颜色
                .setNumberSize(24)//掩码字体大小
                .setNumFieldOffsetY((int) 180)//numberFieldOffsetY掩码相对导航栏下边缘的Y偏移
                .setSloganOffsetBottomY(10)//SloganBottomY 标语相对鉴权页面底部的Y偏移
                .setLogBtnOffsetY((int) 280)//logBtnOffsetY登录按钮相对导航栏下边缘的Y偏移
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganTextSize(12)
                .setLogBtnTextColor(Color.WHITE)//登录按钮文字颜色
                .setLogBtnImgPath(context.getApplicationContext().getDrawable(R.drawable.selector_c5_conners25))//登录按钮图片
                .setLogBtnTextSize(16)//登录按钮文字大小
                .setRelativeCustomView(relative, false, 0, 0, 0, 0, (clickContext, view) -> {
                })
                .setAppPrivacyOne("个人用户注册协议", (LoginUserManager.getInstance().isTestMode() ? "https://test.api.company.example/" : "https://www.company.example/") + "wgw/index.html#/agreement1")
                .setAppPrivacyTwo("个人信息权保护规定", (!LoginUserManager.getInstance().isTestMode() ? "https://www.company.example/" : "https://test.api.company.example/") + "wgw/index.html#/agreement2")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#3D5C99"))
                .build();

    }
}
