/*
 * Non-cancelable loading dialog with a spinning image, an optional title and a message.
 * newInstance stores title and message as arguments, and onCreateDialog reads them back.
 * show(Fragment, Bundle, String) swaps out any fragment already under the same tag within one
 * transaction, and the key listener swallows back presses, so only code can close the dialog.
 */
package com.brarito.person.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarito.person.R;

public class LoadingDialogFragment extends WCDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.img_loading)
    ImageView imgLoading;

    private String title;
    private String message;
    protected Dialog dialog;

    public static LoadingDialogFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * False before the dialog has been created.
     */
    protected boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    /**
     * 显示加载圈dialog
     * @param fmFatherFragment
     * @param args
     * @param Tag
     */
    public void show(Fragment fmFatherFragment, Bundle args, String Tag) {
        // Does nothing without a parent or while already showing, so the fragment is not added
        // twice.
        if (fmFatherFragment == null || this.isShowing()) {
            return;
        }
        // The transaction runs on the manager the parent fragment belongs to.
        FragmentTransaction ftTransaction = fmFatherFragment.getFragmentManager().beginTransaction();
        Fragment fLoadingDialog = fmFatherFragment.getFragmentManager().findFragmentByTag(Tag);
        if (fLoadingDialog != null) {
            //if a dialog with this tag already exists, remove it
            ftTransaction.remove(fLoadingDialog);
        }
        // A non-null bundle replaces the arguments from newInstance, so it must carry "title" and
        // "message".
        if (args != null) {
            this.setArguments(args);
        }
        // show(transaction, tag) adds and commits, so removal of the old dialog and addition of
        // this one happen together.
        this.show(ftTransaction, Tag);
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back events with repeat count 0 are consumed; repeated key events fall through.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        message = getArguments().getString("message");
        title = getArguments().getString("title");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mDialogView = layoutInflater.inflate(R.layout.view_loading_dialog, null, false);
        ButterKnife.bind(this, mDialogView);

        builder.setView(mDialogView);
        dialog = builder.create();
        dialog.setOnKeyListener(keylistener);
        // 动画布局解析
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.img_animation);
        // 动画开始
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        imgLoading.startAnimation(animation);
        // The title is set and made visible only when non-empty; the message is set either way.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvMessage.setText(message);
        // 手势触摸对话框外面是否取消对话框显示
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window spans the full width and wraps its content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
