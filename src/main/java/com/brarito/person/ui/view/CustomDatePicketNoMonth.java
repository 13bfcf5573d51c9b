/*
 * Builds, in code, a dialog pinned to the bottom of the screen: a title bar of three buttons sits
 * over a CustomDatePicker, and the taps become one callback. The constructor lays out the views,
 * passes the start and end bounds to the picker and wires up the buttons. The setters then adjust
 * the picker or the clear button, and show moves the picker before it opens the dialog. Cancel and
 * a tap outside close the dialog without a callback, clear reports an empty string, and confirm
 * reports the picker's getTime result.
 */
package com.brarito.person.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarito.person.R;

/**
 * 底部弹出的日期选择框：顶部 取消 / 清空 / 确定，下面是年月日（可选时分）滚轮。
 * 确定时回调选中的时间，"yyyy-MM-dd"，显示时分时为 "yyyy-MM-dd HH:mm"；清空时回调 ""。
 */
public class CustomDatePicketNoMonth {

    private final Dialog dialog;
    private final CustomDatePicker datePicker;
    private final TextView tvClean;
    private final ResultHandler handler;

    /**
     * @param handler   确定或清空后的回调
     * @param startDate 最早可选，"yyyy-MM-dd HH:mm"
     * @param endDate   最晚可选，"yyyy-MM-dd HH:mm"
     */
    public CustomDatePicketNoMonth(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        // Screen density turns dp into pixels; at density 3, the 48dp title height becomes 144 px.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        int titleHeight = (int) (48 * density);
        TextView tvCancel = createButton(context, "取消", ContextCompat.getColor(context, R.color.c2), Gravity.START | Gravity.CENTER_VERTICAL);
        tvClean = createButton(context, "清空", ContextCompat.getColor(context, R.color.c2), Gravity.CENTER);
        // 清空按钮默认不显示，showCleanButton 后显示
        tvClean.setVisibility(View.INVISIBLE);
        TextView tvConfirm = createButton(context, "确定", ContextCompat.getColor(context, R.color.c6), Gravity.END | Gravity.CENTER_VERTICAL);
        // A width of 0 with weight 1 splits the bar into three equal columns.
        titleBar.addView(tvCancel, new LinearLayout.LayoutParams(0, titleHeight, 1));
        // INVISIBLE still takes layout space, so the hidden clear button keeps its third and
        // cancel and confirm stay at the two edges.
        titleBar.addView(tvClean, new LinearLayout.LayoutParams(0, titleHeight, 1));
        titleBar.addView(tvConfirm, new LinearLayout.LayoutParams(0, titleHeight, 1));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        datePicker = new CustomDatePicker(context);
        datePicker.initData(null, startDate, endDate);
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // A tap outside dismisses the dialog the same way cancel does, so the handler is not
        // called.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // getWindow may return null, and then the bottom gravity and the full width are skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvClean.setOnClickListener(v -> {
            dialog.dismiss();
            // A null handler is allowed; the tap then only closes the dialog.
            if (this.handler != null) {
                this.handler.handle("");
            }
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (this.handler != null) {
                // The time is read from the picker at the moment of the tap.
                this.handler.handle(datePicker.getTime());
            }
        });
    }

    /**
     * The 16dp horizontal padding keeps the text off the edges of the bar; the vertical centring
     * comes from the gravity and the 48dp row height.
     */
    private static TextView createButton(Context context, String text, int color, int gravity) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(gravity);
        tv.setPadding(padding, 0, padding, 0);
        return tv;
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        datePicker.showSpecificTime(show);
    }

    /**
     * 显示清空按钮
     */
    public void showCleanButton() {
        tvClean.setVisibility(View.VISIBLE);
    }

    /**
     * 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        datePicker.setIsLoop(isLoop);
    }

    /**
     * 弹出并滚到指定时间，"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm"，超出范围的取最近的一端。
     */
    public void show(String time) {
        // The picker is moved first, so the dialog opens already showing the requested time.
        datePicker.show(time);
        dialog.show();
    }

    /**
     * Called from the button clicks, with either the picked time or, for clear, an empty string.
     */
    public interface ResultHandler {
        void handle(String time);
    }
}
