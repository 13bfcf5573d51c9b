/*
 * Confirm and cancel dialog with an optional close icon, configured through the nested Builder
 * instead of static factories. The Builder gathers texts, a span entity and the close flag,
 * build() turns them into an arguments bundle, and onCreateDialog reads the bundle back to fill
 * the inflated layout, keeping the layout defaults where a value is empty. The confirm and cancel
 * buttons call the listener and then dismiss, while the close icon only dismisses; the back key is
 * swallowed and the window wraps its content.
 */
package com.brarito.person.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brarito.person.R;
import com.brarito.person.service.entity.StringSpanEntity;

/**
 * 通用类型对话框,加了个关闭按钮
 */
public class NormalDialogFragment2 extends WCDialogFragment {

    protected Dialog dialog;

    private String message;

    private String title;

    private String left;

    private String right;

    private boolean showClose;

    /**
     * Bundle key for the close icon flag, used both when writing and when reading the arguments.
     */
    private static final String TYPE_SHOW = "type_show";

    /**
     * Not stored in the bundle, so it must be set on the instance returned by build().
     */
    private OnNormalDialogClicked onNormalDialogClicked;

    private StringSpanEntity stringSpanEntity;

    /**
     * An instance method, yet it fills and returns a second, fresh fragment; the receiver is never
     * configured.
     */
    private NormalDialogFragment2 newInstance(final Builder builder) {
        Bundle bundle = new Bundle();
        NormalDialogFragment2 normalDialogFragment = new NormalDialogFragment2();
        // 设置标题文案
        bundle.putString("title", builder.getTitle());
        // 设置内容文案
        bundle.putString("message", builder.getMessage());
        // 设置左边按钮文案
        bundle.putString("left", builder.getLeft());
        // 设置右边按钮文案
        bundle.putString("right", builder.getRight());
        // 设置富文本内容
        bundle.putParcelable("messageobj", builder.getStringSpanEntity());
        // 是否显示关闭按钮
        bundle.putBoolean(TYPE_SHOW, builder.isClose());
        normalDialogFragment.setArguments(bundle);
        return normalDialogFragment;
    }

    /**
     * 是否显示状态
     *
     * @return true：是  false：否
     */
    protected boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /***
     * 显示对话框
     *
     * @param fragment Fragment对象
     * @param bundle   数据信息
     * @param tag      别名
     */
    public void show(Fragment fragment, Bundle bundle, String tag) {
        // Returns without doing anything when there is no host or the dialog is already on screen.
        if (fragment == null || isShowing()) {
            return;
        }
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        // Removing an older fragment with the same tag in this transaction keeps only one dialog
        // under that tag.
        Fragment prev = fragment.getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        if (bundle != null) {
            // Replaces the arguments from build() as a whole, so the new bundle needs every key,
            // including the close flag.
            setArguments(bundle);
        }
        show(ft, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        message = getArguments().getString("message");
        stringSpanEntity = getArguments().getParcelable("messageobj");
        left = getArguments().getString("left");
        right = getArguments().getString("right");
        title = getArguments().getString("title");
        // A missing key reads as false, hiding the close icon.
        showClose = getArguments().getBoolean(TYPE_SHOW);
        // Unlike NormalDialogFragment, no dialog style is passed, so the default theme applies.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View nomalDialogView = inflater.inflate(R.layout.view_nomal_dialog2, null, false);
        builder.setView(nomalDialogView);
        dialog = builder.create();
        /*过滤返回按钮*/
        dialog.setOnKeyListener(keylistener);
        TextView tvTitle = nomalDialogView.findViewById(R.id.tv_title);
        TextView tvMessage = nomalDialogView.findViewById(R.id.tv_message);
        TextView tvConfirm = nomalDialogView.findViewById(R.id.tv_confirm);
        TextView tvCancel = nomalDialogView.findViewById(R.id.tv_cancel);
        ImageView imgClose = nomalDialogView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling the listener, so neither onConfirm nor onCancel runs
                // for this exit.
                dialog.dismiss();
            }
        });
        imgClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // Here the left label goes on the confirm button and the right label on the cancel button,
        // matching the Builder's setLeft and setRight.
        if (!TextUtils.isEmpty(left)) {
            tvConfirm.setText(left);
        }
        // 可显示标题文案
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            // Setting a title also sets the message to 14dp, whatever size the layout gives it.
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        if (!TextUtils.isEmpty(right)) {
            tvCancel.setText(right);
        }
        // The span entity takes precedence over the plain message.
        if (stringSpanEntity != null) {
            SpannableString result = stringSpanEntity.getSpannableString();
            tvMessage.setText(result);
        } else {
            //设置内容文案
            tvMessage.setText(message);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNormalDialogClicked != null) {
                    // The callback runs first, then the dialog is dismissed.
                    onNormalDialogClicked.onConfirm();
                }
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNormalDialogClicked != null) {
                    onNormalDialogClicked.onCancel();
                }
                dialog.dismiss();
            }
        });
        // Applied to the dialog by DialogFragment once this method has returned it.
        setCancelable(false);
        return dialog;
    }

    /**
     * 强制布局大小
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions wrap the content, so the dialog keeps its layout size instead of
            // filling the screen width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置对话框点击监听的方法
     */
    public void setOnNormalDialogClicked(OnNormalDialogClicked onNormalDialogClicked) {
        this.onNormalDialogClicked = onNormalDialogClicked;
    }

    /**
     * 对话框点击监听的方法
     */
    public interface OnNormalDialogClicked {
        void onConfirm();

        void onCancel();
    }
    /*防止返回，屏蔽掉dialog返回事件监听*/
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back key events with repeat count 0 are consumed so the dialog is not closed by
            // back; other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                //拦截返回键
                return true;
            }
            return false;
        }
    };

    /**
     * 通用对话框建造
     */
    public static class Builder {

        /**
         * Every field starts unset: null texts, no span entity and close false.
         */
        public Builder() {

        }

        private String message;

        private StringSpanEntity stringSpanEntity;

        private String left;

        private String right;

        private String title;

        private boolean close;

        public String getMessage() {
            return message;
        }

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }

        public String getTitle() {
            return title;
        }

        public boolean isClose() {
            return close;
        }

        public StringSpanEntity getStringSpanEntity() {
            return stringSpanEntity;
        }

        /**
         * Same as calling the constructor; present only so calls can be chained from a static
         * entry point.
         */
        public static Builder builder() {
            return new Builder();
        }

        /**
         * 标题框
         *
         * @param title 标题文案
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置富文本内容
         *
         * @param stringSpanEntity 富文本内容
         */
        public Builder setSpan(StringSpanEntity stringSpanEntity) {
            this.stringSpanEntity = stringSpanEntity;
            return this;
        }

        /**
         * 内容文案
         *
         * @param message 内容文案
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 左边按钮（确认按钮）
         *
         * @param left 按钮文案
         */
        public Builder setLeft(String left) {
            this.left = left;
            return this;
        }

        /**
         * 右边按钮（取消按钮）
         *
         * @param right 按钮文案
         */
        public Builder setRight(String right) {
            this.right = right;
            return this;
        }


        /**
         * 设置是否显示关闭按钮
         *
         * @param close true  false
         */
        public Builder setShowClose(boolean close) {
            // True makes the close icon visible through the TYPE_SHOW bundle entry.
            this.close = close;
            return this;
        }


        /**
         * 构建
         */
        public NormalDialogFragment2 build() {
            // Reads the Builder's current values, so later setter calls on it do not change a
            // dialog that is already built.
            return new NormalDialogFragment2().newInstance(this);
        }

    }

}
