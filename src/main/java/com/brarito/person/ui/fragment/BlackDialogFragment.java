/*
 * Shows a message in a custom dialog with a close icon, built in onCreateDialog from the arguments
 * set by the newInstance factories. A key listener swallows the back key, so the dialog closes
 * only through the close icon or an outside touch. The close icon first runs the optional
 * OnNormalDialogClicked callback; an outside touch cancels without it. The show overload replaces
 * any fragment already under the same tag and does nothing while this dialog is visible. onStart
 * sizes the window to wrap its content.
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
import androidx.fragment.app.FragmentTransaction;

import com.brarito.person.R;

public class BlackDialogFragment extends WCDialogFragment {

    /**
     * Callback run when the close icon is tapped, just before the dialog is dismissed.
     */
    public interface OnNormalDialogClicked{

        void onConfirm();

    }

    private String message;
    private String title;
    /**
     * The same dialog that onCreateDialog returns; the close icon's listener dismisses through
     * this field.
     */
    protected Dialog dialog;
    /**
     *设置监听提示键盘事件为屏蔽返回健返回
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Back key events with repeat count zero are consumed, so a normal back press never
            // closes the dialog; repeats from a held key fall through to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }else{
                return false; //默认返回 false
            }
        }
    };
    private OnNormalDialogClicked onNormalDialogClicked;

    public static BlackDialogFragment newInstance(String message){

        Bundle args = new Bundle();
        args.putString("message", message);

        BlackDialogFragment fragment = new BlackDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static BlackDialogFragment newInstance(String title, String message){

        Bundle args = new Bundle();

        args.putString("title", title);
        args.putString("message", message);

        BlackDialogFragment fragment = new BlackDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected boolean isShowing() {
        if (super.getDialog() != null) {
            return super.getDialog().isShowing();
        } else {
            return false;
        }
    }

    public void show(Fragment fragment, Bundle args, String tag) {
        // A null host fragment, or this dialog already showing, makes the call a no-op.
        if (fragment != null && !this.isShowing()) {
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            // Any fragment already under this tag is removed in the same transaction that shows
            // this one, so the tag ends up on this dialog alone.
            Fragment f = fragment.getFragmentManager().findFragmentByTag(tag);
            if (f != null) {
                transaction.remove(f);
            }

            if (args != null) {
                this.setArguments(args);
            }

            this.show(transaction, tag);
        }
    }


    public BlackDialogFragment() {


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getArguments must be non-null here, so the dialog should be created through a
        // newInstance factory or after setArguments.
        message = getArguments().getString("message");
        title = getArguments().getString("title");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_black_dialog, null, false);
        builder.setView(view);
        dialog = builder.create();
        dialog.setOnKeyListener(keylistener);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_message);
        final ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);


        tvTitle.setText(message);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNormalDialogClicked != null){
                    onNormalDialogClicked.onConfirm();
                }
                dialog.dismiss();
            }
        });
        // An outside touch cancels the dialog without invoking onNormalDialogClicked.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists, so its layout can be set to wrap the inflated view
        // instead of the default dialog width.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * May be left unset; the close icon then only dismisses the dialog.
     */
    public void setOnNormalDialogClicked(OnNormalDialogClicked onNormalDialogClicked) {
        this.onNormalDialogClicked = onNormalDialogClicked;
    }
}
