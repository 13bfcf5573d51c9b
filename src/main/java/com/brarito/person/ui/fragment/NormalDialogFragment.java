/*
 * Confirm and cancel dialog whose text arrives only through the arguments bundle: a plain message
 * or a span entity, an optional title and tip, and the two button labels. The static factories
 * store these under fixed keys, and onCreateDialog reads the same keys back, inflates the layout
 * and fills only the views that have values, so the layout defaults stay for missing ones. Either
 * button first calls the listener set through setOnNormalDialogClicked and then dismisses, while
 * the back key is swallowed and onStart stretches the window to full width.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brarito.person.R;
import com.brarito.person.service.entity.StringSpanEntity;

/**
 * 通用类型对话框
 */
public class NormalDialogFragment extends WCDialogFragment {

    /**
     * Set in onCreateDialog, and the button handlers dismiss through it.
     */
    protected Dialog dialog;

    private String message;

    private String title;

    private String left;

    private String right;

    /**
     * Held only on this instance, unlike the texts, so it must be set on the object that is shown.
     */
    private OnNormalDialogClicked onNormalDialogClicked;

    private StringSpanEntity stringSpanEntity;

    /**
     * Keys written here ("message", "messageobj", "title", "left", "right", "tip") must match
     * those read in onCreateDialog.
     */
    public static NormalDialogFragment newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setArguments(bundle);
        return normalDialogFragment;
    }

    public static NormalDialogFragment newInstance(StringSpanEntity stringSpanEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("messageobj", stringSpanEntity);
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setArguments(bundle);
        return normalDialogFragment;
    }

    public static NormalDialogFragment newInstance(StringSpanEntity stringSpanEntity, String left, String right) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("messageobj", stringSpanEntity);
        bundle.putString("left", left);
        bundle.putString("right", right);
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setArguments(bundle);
        return normalDialogFragment;
    }

    /**
     * Four strings in the order title, message, left, right; the three-string overload below
     * starts with the message, so argument order decides which field a text lands in.
     */
    public static NormalDialogFragment newInstance(String title, String message, String left, String right) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("left", left);
        bundle.putString("right", right);
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setArguments(bundle);
        return normalDialogFragment;
    }

    /**
     * The tip goes third in the parameter list but is shown in its own view under its own key.
     */
    public static NormalDialogFragment newInstance(String title, String message, String tip, String left, String right) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("left", left);
        bundle.putString("right", right);
        bundle.putString("tip", tip);
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setArguments(bundle);
        return normalDialogFragment;
    }

    public static NormalDialogFragment newInstance(StringSpanEntity stringSpanEntity, String title, String left, String right) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("messageobj", stringSpanEntity);
        bundle.putString("left", left);
        bundle.putString("title", title);
        bundle.putString("right", right);
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setArguments(bundle);
        return normalDialogFragment;
    }


    public static NormalDialogFragment newInstance(String message, String left, String right) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("left", left);
        bundle.putString("right", right);
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setArguments(bundle);
        return normalDialogFragment;
    }

    /**
     * 是否显示状态
     *
     * @return true：是  false：否
     */
    protected boolean isShowing() {
        // False both before a dialog exists and after it has been dismissed.
        return getDialog() != null && getDialog().isShowing();
    }

    /***
     * 显示对话框
     *
     * @param fragment Fragment对象
     * @param bundle 数据信息
     * @param tag 别名
     */
    public void show(Fragment fragment, Bundle bundle, String tag) {
        // A null host or a dialog already on screen makes this a no-op, so repeated calls cannot
        // stack dialogs.
        if (fragment == null || isShowing()) {
            return;
        }
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        // Any fragment already registered under the same tag is removed in the same transaction
        // that adds this one.
        Fragment prev = fragment.getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        if (bundle != null) {
            // A non-null bundle replaces the factory arguments as a whole, so it must carry every
            // key that is needed.
            setArguments(bundle);
        }
        // DialogFragment.show adds the fragment under the tag and commits the transaction.
        show(ft, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        message = getArguments().getString("message");
        // When a span entity is present it wins over the plain message in the text set below.
        stringSpanEntity = getArguments().getParcelable("messageobj");
        left = getArguments().getString("left");
        right = getArguments().getString("right");
        title = getArguments().getString("title");
        String tip = getArguments().getString("tip");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View nomalDialogView = inflater.inflate(R.layout.view_nomal_dialog, null, false);
        builder.setView(nomalDialogView);
        dialog = builder.create();
        /*过滤返回按钮*/
        dialog.setOnKeyListener(keylistener);
        TextView tvTitle = nomalDialogView.findViewById(R.id.tv_title);
        TextView tvMessage = nomalDialogView.findViewById(R.id.tv_message);
        TextView tvConfirm = nomalDialogView.findViewById(R.id.tv_confirm);
        TextView tvCancel = nomalDialogView.findViewById(R.id.tv_cancel);
        TextView tvTip = nomalDialogView.findViewById(R.id.tv_tip);
        // Without this movement method, clickable spans in the message would not react to taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // The right label goes on the confirm button and the left label on the cancel button.
        if (!TextUtils.isEmpty(right)) {
            tvConfirm.setText(right);
        }
        // 可显示标题文案
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // 显示Tips信息
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
            tvTip.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(left)) {
            tvCancel.setText(left);
        }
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
                    // The callback runs before the dismiss, while the dialog is still showing.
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
        // The DialogFragment flag is applied to the returned dialog after this method finishes.
        setCancelable(false);
        return dialog;
    }

    /**
     * 定义DialogView宽度,不包含的话是不填充屏幕的,强制布局大小
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart, when the window exists; only the width fills the screen
            // and the height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Consumes back key events whose repeat count is 0, so the dialog stays open; held-key
            // repeats and all other keys are left to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true; //拦截返回键
            }
            return false;
        }
    };

}
