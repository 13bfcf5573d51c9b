/*
 * Builds a modal tip dialog with an optional title, optional content and two buttons. Builder
 * collects the options, and build passes it to the private constructor. init then inflates the
 * data-bound layout, sizes the window to three quarters of the screen width and applies each
 * option. Button clicks call the optional OnDialogClickListener and then close the dialog.
 */
package com.brarito.person.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.databinding.DialogTipsToolBinding;
import com.brarito.person.util.DisplayUtils;

/**
 * Description 提示对话框
 */

public class TipDialog extends Dialog {


    /**
     * Private, so instances come only from Builder.build; the R.style.Dialog theme is applied
     * before init fills the content.
     */
    private TipDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.Dialog);
        init(builder);
    }

    private void init(Builder builder) {
        String leftText = builder.leftText;
        String rightText = builder.rightText;
        String title = builder.title;
        String content = builder.content;
        boolean singleTip = builder.singleTip;
        boolean textStyle = builder.textStyle;

        DialogTipsToolBinding bindView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_tips_tool, null, false);
        setContentView(bindView.getRoot(), new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 0.75 of the screen width cut to an int; a screen 1080 pixels wide gives
        // 810.
        lp.width = (int) ((0.75) * DisplayUtils.getScreenWidth(getContext())); // 宽度
        dialogWindow.setAttributes(lp);

        // Null options leave the layout's own text and visibility untouched; title and content are
        // made visible only when given.
        if (leftText != null) {
            bindView.leftText.setText(leftText);
        }
        if (rightText != null) {
            bindView.rightText.setText(rightText);
        }
        if (title != null) {
            bindView.title.setText(title);
            bindView.title.setVisibility(View.VISIBLE);
        }
        if (content != null) {
            bindView.content.setText(content);
            bindView.content.setVisibility(View.VISIBLE);
        }

        // textStyle sets sizes of 20 and 14 in scaled pixels and the c2 and c3 colors, looked up
        // through the application context.
        if (textStyle){
            bindView.title.setTextSize(20);
            bindView.title.setTextColor(ContextCompat.getColor(WCApplication.getInstance().getApplicationContext(), R.color.c2));
            bindView.content.setTextSize(14);
            bindView.content.setTextColor(ContextCompat.getColor(WCApplication.getInstance().getApplicationContext(), R.color.c3));
        }

        // GONE removes the left button from the layout, leaving only the right one.
        if (singleTip) {
            bindView.leftText.setVisibility(View.GONE);
        }

        // Without a listener this code attaches no click handlers, so neither button closes the
        // dialog.
        OnDialogClickListener listener = builder.listener;
        if (listener != null) {
            bindView.leftText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so the dialog is still showing when it is
                    // called.
                    listener.onLeftClick();
                    dismiss();

                }
            });
            bindView.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRightClick();
                    dismiss();

                }
            });
        }
    }

    /**
     * Every option defaults to null or false, which keeps the layout's defaults.
     */
    public static class Builder {

        private Context context;
        private String title;
        private String content;
        private String leftText;
        private String rightText;
        private boolean singleTip;
        private boolean textStyle;

        public Builder listener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        private OnDialogClickListener listener;


        public Builder(Context context) {
            this.context = context;

        }

        public Builder leftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder singleTip(boolean singleTip) {
            this.singleTip = singleTip;
            return this;
        }

        public Builder textStyle(boolean textStyle) {
            this.textStyle = textStyle;
            return this;
        }

        public Builder rightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Each call creates a new dialog from the current options, so one builder can produce
         * several dialogs.
         */
        public TipDialog build() {
            return new TipDialog(this.context, this);
        }


    }

    /**
     * onLeftClick belongs to the left button and onRightClick to the right one; with singleTip
     * only onRightClick can fire.
     */
    public interface OnDialogClickListener {
        void onLeftClick();

        void onRightClick();
    }


}
