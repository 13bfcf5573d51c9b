/*
 * Shows a modal message dialog whose title, message and up to two button labels come from the
 * fragment arguments, set either by the newInstance factories or by show(Fragment, Bundle,
 * String). onCreateDialog reads those arguments, inflates the custom layout, and fills or hides
 * each part depending on whether its text is empty. Each button press and the close icon report to
 * the optional OnNormalDialogClicked listener and then dismiss the dialog. Back presses and
 * outside touches do not close it.
 */
package com.brarito.person.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.brarito.person.R;

/**
 * 普通的消息弹框页面
 */
public class SingleMessageDialogFragment extends WCDialogFragment {
    private String title;
    private String message;
    private String button;
    private String button2;

    protected Dialog dialog;
    private OnNormalDialogClicked onNormalDialogClicked;

    /**
     * Only the message key is set, so title and both buttons read back as null: the title view
     * keeps its layout state, and the close icon and second button are hidden.
     */
    public static SingleMessageDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        SingleMessageDialogFragment fragment = new SingleMessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SingleMessageDialogFragment newInstance(String title,String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        SingleMessageDialogFragment fragment = new SingleMessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static SingleMessageDialogFragment newInstance(String title,String message,String button,String button2) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("button", button);
        args.putString("button2", button2);
        SingleMessageDialogFragment fragment = new SingleMessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * False while getDialog() is null, for example before onCreateDialog has run.
     */
    protected boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        } else {
            return false;
        }
    }

    /**
     * Does nothing when fragment is null or this dialog is already on screen, so repeated calls
     * don't stack copies. Any fragment already registered under tag is removed in the same
     * transaction that adds this one. Non-null args replace the factory arguments before
     * onCreateDialog reads them, and null keeps the existing ones.
     */
    public void show(Fragment fragment, Bundle args, String tag) {
        if (fragment == null || isShowing()) {
            return;
        }
        FragmentManager fm = fragment.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fragment.getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        if (args != null) {
            setArguments(args);
        }
        show(ft, tag);
    }

    /**
     * Consumes every back key event with repeat count 0, so a single press cannot close the
     * dialog; held-key repeats fall through to default handling.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires arguments to be set, which every factory does; a missing key gives null, which
        // TextUtils.isEmpty treats as empty.
        message = getArguments().getString("message");
        title = getArguments().getString("title");
        button = getArguments().getString("button");
        button2 = getArguments().getString("button2");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_single_message_dialog, null, false);
        ButterKnife.bind(this, view);
        builder.setView(view);
        dialog = builder.create();
        dialog.setOnKeyListener(keylistener);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView)view.findViewById(R.id.tv_message);
        TextView tvConfirm = (TextView)view.findViewById(R.id.tv_confirm);
        TextView tvConfirm2 = (TextView)view.findViewById(R.id.tv_confirm2);
        ImageView imgClose = (ImageView)view.findViewById(R.id.img_close);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
        // The close icon's visibility follows the first button's label rather than its own
        // argument, and tvConfirm itself is left as the layout defines it.
        if (!TextUtils.isEmpty(button)){
            tvConfirm.setText(button);
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(button2)) {
            tvConfirm2.setText(button2);
            tvConfirm2.setVisibility(View.VISIBLE);
        }else {
            tvConfirm2.setVisibility(View.GONE);
        }
        // Each handler calls the listener first, if one is set, and dismisses afterwards, so the
        // listener runs while the dialog is still showing.
        imgClose.setOnClickListener(v -> {
            if (onNormalDialogClicked != null) {
                onNormalDialogClicked.onCancel();
            }
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (onNormalDialogClicked != null) {
                onNormalDialogClicked.onConfirm();
            }
            dialog.dismiss();
        });
        tvConfirm2.setOnClickListener(v -> {
            if (onNormalDialogClicked != null) {
                onNormalDialogClicked.onConfirm2();
            }
            dialog.dismiss();
        });
        // Outside touches are ignored and the fragment is marked non-cancelable, which
        // DialogFragment applies to its dialog.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to full width while its height wraps the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    public void setOnNormalDialogClicked(OnNormalDialogClicked mListener){
        this.onNormalDialogClicked=mListener;
    }
    /**
     * onConfirm comes from tv_confirm, onConfirm2 from tv_confirm2 and onCancel from the close
     * icon.
     */
    public interface OnNormalDialogClicked{
        void onConfirm();
        void onConfirm2();
        void onCancel();
    }
}
