/*
 * Builds a confirm-and-cancel alert with an optional title, a message that can hold clickable
 * links, and a tick box row. newInstance stores the four texts in the arguments, onCreateDialog
 * reads them back, inflates the layout and wires the buttons, and onStart stretches the window to
 * full width. Button presses and tick box changes are reported to the listener set through
 * setOnNormalDialogClicked, which may be null, and both buttons dismiss the dialog.
 */
package com.brarito.person.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brarito.person.R;

public class RedmineTipDialogFragment extends WCDialogFragment {

    /**
     * Tick box state, false when the fragment is created and flipped on each tap of the check row.
     */
    private boolean check ;


 private OnNormalDialogClicked onNormalDialogClicked;


    protected Dialog dialog;


    /**
     * Returns true for back key events whose repeat count is zero, marking them handled so they do
     * not reach the dialog's own back handling.
     */
    DialogInterface.OnKeyListener keylistener = (di, i, event) -> i == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;

    private String message;
    private String left;
    private String right;
    private String title;
    private String type;

    public static RedmineTipDialogFragment newInstance(String title, String message, String left, String right) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("left", left);
        args.putString("right", right);
        RedmineTipDialogFragment fragment = new RedmineTipDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    /**
     * Removes any fragment already registered under tag in the given fragment's manager,
     * optionally replaces the arguments, then shows this dialog in the same transaction.
     */
    public void show(Fragment fragment, Bundle args, String tag) {
        if (fragment == null && isShowing()) {
            return;
        }
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        Fragment prev = fragment.getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        if (args != null) {
            setArguments(args);
        }
        show(ft, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set, normally by newInstance, before the dialog is created; missing
        // keys give null texts.
        message = getArguments().getString("message");
        left = getArguments().getString("left");
        right = getArguments().getString("right");
        title = getArguments().getString("title");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_bankcard_not_bind_nomal_dialog, null, false);
        builder.setView(view);
        dialog = builder.create();
        dialog.setOnKeyListener(keylistener);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        ImageView imgCheck = view.findViewById(R.id.img_check);
        // LinkMovementMethod makes link spans inside the message respond to taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        LinearLayout llCheck = view.findViewById(R.id.ll_check);

        // Empty or null button texts and title keep whatever the layout defines; the title is made
        // visible only when one is given.
        if (!TextUtils.isEmpty(right)) {
            tvConfirm.setText(right);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(left)) {
            tvCancel.setText(left);
        }
        tvMessage.setText(message);

        llCheck.setOnClickListener(p -> {
            this.check = !this.check;
            // The icon follows the new state and the listener gets the value after the flip, so
            // the first tap reports true.
            imgCheck.setImageResource(this.check?R.mipmap.checked:R.mipmap.check);

            if (onNormalDialogClicked != null) {
                onNormalDialogClicked.onRedmineCheck(this.check);
            }
        });

        // The listener is called before the dialog is dismissed.
        tvConfirm.setOnClickListener(p -> {
            if (onNormalDialogClicked != null) {
                onNormalDialogClicked.onConfirm();
            }
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);
        tvCancel.setOnClickListener(p -> {
            if (onNormalDialogClicked != null) {
                onNormalDialogClicked.onCancel();
            }
            dialog.dismiss();
        });

        setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is widened in onStart, once the dialog's window exists, to span the screen
            // while height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnNormalDialogClicked {
        void onConfirm();

        void onCancel();

        void onRedmineCheck(boolean check);
    }

    public void setOnNormalDialogClicked(OnNormalDialogClicked onNormalDialogClicked) {
        this.onNormalDialogClicked = onNormalDialogClicked;
    }

}
