/*
 * Shows a picture verification code in a dialog and calls back only when the user types the
 * matching text. onCreateDialog inflates the layout, binds its views, draws a code image from the
 * IdentifyingCode singleton and keeps the expected answer in realCode. The refresh button replaces
 * both the image and realCode. Confirm compares the input against realCode ignoring case, then
 * calls OnCheckCode and closes. Cancel closes without the callback. The Back key is consumed and
 * the fragment is non-cancelable, so only these buttons end the dialog.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarito.person.R;
import com.brarito.person.util.IdentifyingCode;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.functions.Consumer;

public class IdentifyingCodeDialogFragment extends WCDialogFragment {
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_refush)
    TextView tvRefush;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Expected answer stored in lowercase. It is replaced on every refresh, so only the code of
     * the image currently shown is accepted.
     */
    String realCode;
    /**
     * Called only after a match. It must be set through setOnCheckCode before the user confirms.
     */
    private OnCheckCode onCheckCode;


    /**
     * Attaches an empty Bundle, so getArguments is non-null until show replaces it.
     */
    public static IdentifyingCodeDialogFragment newInstance() {
        Bundle args = new Bundle();
        IdentifyingCodeDialogFragment fragment = new IdentifyingCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false until onCreateDialog has built the dialog.
     */
    protected boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        } else {
            return false;
        }
    }


    /**
     * Removes any fragment already registered under the same tag in the host's manager, inside the
     * same transaction as the show, so two copies are never left stacked. Arguments are replaced
     * only when args is non-null.
     */
    public void show(Fragment fragment, Bundle args, String tag) {
        if (fragment == null && isShowing())
            return;
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        Fragment prev = fragment.getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        if (args != null)
            setArguments(args);
        show(ft, tag);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // 获取布局填充器
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 填充布局
        View view = inflater.inflate(R.layout.view_identifying_code, null, false);
        // 绑定ButterKnife
        ButterKnife.bind(this, view);

        builder.setView(view);
        final Dialog loadingDialog = builder.create();
        // With setCancelable(false), which DialogFragment applies to the dialog it shows, the Back
        // key listener decides how the dialog responds to keys.
        loadingDialog.setOnKeyListener(keylistener);
        loadingDialog.setCanceledOnTouchOutside(true);
        this.setCancelable(false);


        // The answer is read from the same singleton right after the image is drawn, so image and
        // answer belong together.
        imgCode.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
        realCode = IdentifyingCode.getInstance().getCode().toLowerCase();


        // Closes without calling onCheckCode.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RxViewUtils.click(tvRefush, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                imgCode.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
                realCode = IdentifyingCode.getInstance().getCode().toLowerCase();
            }
        });
        // Empty input or an empty answer shows a prompt toast. Otherwise both sides are
        // uppercased, so typing "aB3d" against an image code "AB3D" (stored as "ab3d") matches.
        // The callback runs before dismiss.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = edtCode.getText().toString();
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(realCode)) {
                    ToastUtils.show("请输入图片验证码");
                    return;
                }
                if (!code.toUpperCase().equals(realCode.toUpperCase())) {
                    ToastUtils.show("图片验证码输入错误");
                    return;
                }
                onCheckCode.checkCode();
                dismiss();

            }
        });


        return loadingDialog;
    }


    /**
     * Returns true, consuming the event, for Back events whose repeat count is 0, so Back does not
     * close the dialog. Other keys and repeated Back events return false.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart has created the window, so the dialog sizes to its layout
            // instead of the default width.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public OnCheckCode getOnCheckCode() {
        return onCheckCode;
    }

    public void setOnCheckCode(OnCheckCode onCheckCode) {
        this.onCheckCode = onCheckCode;
    }

    /**
     * Callback fired once per successful confirm, just before the dialog is dismissed.
     */
    public interface OnCheckCode {
        void checkCode();
    }

}
