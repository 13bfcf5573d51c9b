/*
 * Works like VerifyCodeView but with four boxes: the override returns 4, and the parent's
 * constructor uses that number for the box count and the length limit.
 */
package com.brarito.person.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 4 位验证码输入框（验证码登录用 4 位短信码），其余与 VerifyCodeView 相同。
 */
public class VerifyCode4View extends VerifyCodeView {

    public VerifyCode4View(Context context) {
        super(context);
    }

    public VerifyCode4View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCode4View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getCodeCount() {
        return 4;
    }
}
