/*
 * Adds no behaviour of its own: each constructor only forwards to CustomDatePicker, whose init
 * builds the wheels, so ranges, clamping and the callback format are exactly the parent's.
 */
package com.brarito.person.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 起止日期弹窗（SelectTwoDayPop）里的年月日滚轮，行为与 CustomDatePicker 相同：
 * initData 给出范围，show 滚到指定日期，滚动后按 "yyyy-MM-dd" 回调 ResultHandler。
 */
public class Custom2DatePicker extends CustomDatePicker {

    public Custom2DatePicker(Context context) {
        super(context);
    }

    public Custom2DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Custom2DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
