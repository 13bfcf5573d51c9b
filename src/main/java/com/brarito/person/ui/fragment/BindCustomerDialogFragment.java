/*
 * Shows a confirm dialog for binding a customer, inflated from view_bind_customer_dialog into an
 * AlertDialog with a transparent style. The confirm and close views each notify the optional
 * OnNormalDialogClicked listener and then dismiss the dialog. The key listener swallows the first
 * back press, setCancelable(false) is also set, and onStart stretches the window to full width.
 */
package com.brarito.person.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brarito.person.R;

public class BindCustomerDialogFragment extends WCDialogFragment {
    /**
     * Dialog built in onCreateDialog; both click handlers dismiss it through this field.
     */
    protected Dialog dialog;

    private OnNormalDialogClicked onNormalDialogClicked;

    /**
     * 处理返回键监听事件的。
     */
    DialogInterface.OnKeyListener keylistener =
        new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(
                DialogInterface dialog, int keyCode, KeyEvent event) {
                // 拦截返回键的首次按下，对话框不会关闭。
                return keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
            }
        };

    /**
     * Factory that sets an empty argument Bundle, which show can later replace with the caller's
     * arguments.
     */
    public static BindCustomerDialogFragment newInstance() {
        Bundle args = new Bundle();
        BindCustomerDialogFragment fragment =
            new BindCustomerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * A null host fragment makes this a no-op. Any fragment already under the same tag is removed
     * in the same transaction that DialogFragment.show adds and commits, so repeated calls do not
     * stack two dialogs.
     */
    public void show(Fragment fr, Bundle args, String tag) {
        if (fr != null) {
            FragmentManager manager = fr.getFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();

            Fragment prev = manager.findFragmentByTag(tag);

            if (prev != null) {
                ft.remove(prev);
            }

            if (args != null) {
                // Non-null args replace the empty Bundle set by newInstance.
                setArguments(args);
            }

            super.show(ft, tag);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
            R.style.TransparentDialog);
        LayoutInflater inflater =
            (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =
            inflater.inflate(R.layout.view_bind_customer_dialog, null,
                false);

        builder.setView(view);
        dialog = builder.create();
        dialog.setOnKeyListener(keylistener);

        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is optional; without one the button only dismisses the dialog.
                if (onNormalDialogClicked != null) {
                    onNormalDialogClicked.onConfirm();
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);

        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onNormalDialogClicked != null) {
                    onNormalDialogClicked.onCancel();
                }
                dialog.dismiss();
            }
        });

        //不允许用户取消，就是按返回键Dialog不会消失。
        setCancelable(false);

        return dialog;
    }

    @Override
    public void onStart() {

        super.onStart();
        // The size is set after super.onStart, once the dialog's window exists; width fills the
        // screen and height wraps the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 为对话框都加上一个监听事件，方便那些按钮被点击时，都可以通知外部。
     */
    public void setOnNormalDialogClicked(OnNormalDialogClicked onNormalDialogClicked) {
        // The handlers read this field at click time, so the listener may be set before or after
        // show.
        this.onNormalDialogClicked = onNormalDialogClicked;
    }

    /**
     * 对话框的单机监听事件
     */
    public interface OnNormalDialogClicked {

        /**
         * 确定按钮被点击时的回调
         */
        void onConfirm();

        /**
         * 取消按钮被点击时的回调
         */
        void onCancel();
    }

}
