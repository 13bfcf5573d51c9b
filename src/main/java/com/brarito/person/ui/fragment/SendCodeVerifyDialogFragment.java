/*
 * Dialog for entering an SMS verification code sent to a mobile number. newInstance stores the
 * number and the countdown seconds in the arguments, and onCreateDialog reads them back, shows the
 * number and starts a countdown that keeps the resend button disabled. Input completion and resend
 * taps are forwarded to the ISendCodeVerifyListener. After several resends, a tap opens
 * IdentifyingCodeDialogFragment instead, and its check callback requests the resend.
 */
package com.brarito.person.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.ui.view.VerifyCodeView;
import com.brarito.person.util.RxViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SendCodeVerifyDialogFragment extends WCDialogFragment {

    private Disposable disposable;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_getcode)
    TextView tvGetCode;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;

    private ISendCodeVerifyListener listener;
    /**
     * Counts resend taps for the life of this fragment instance; it is never reset.
     */
    private int codeRetryCount = 0;

    /**
     * 创建实例
     *
     */
    public static SendCodeVerifyDialogFragment newInstance(String tel, int shutdown) {
        SendCodeVerifyDialogFragment fragment = new SendCodeVerifyDialogFragment();
        Bundle args = new Bundle();
        args.putString("mobile", tel);
        args.putInt("count", shutdown);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * False while no dialog has been created yet.
     */
    protected boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    /**
     * Removing an existing fragment with the same tag in the same transaction keeps only one such
     * dialog; a non-null bundle replaces the arguments read in onCreateDialog.
     */
    public void show(Fragment fragment, Bundle bundle, String tag) {
        // With a null fragment this returns, since there is no fragment manager to show
        // the dialog with.
        if (fragment == null) {
            return;
        }

        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();

        Fragment prev = fragment.getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }

        if (bundle != null) {
            setArguments(bundle);

        }
        show(ft, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_send_verify_code, null, false);
        ButterKnife.bind(SendCodeVerifyDialogFragment.this, view);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // Arguments must be set, by newInstance or by the bundle passed to show; onCreateDialog
        // dereferences them without a check.
        Bundle bundle = getArguments();
        String mobile = bundle.getString("mobile");
        int shutdown = bundle.getInt("count");
        tvPhone.setText("已发送至  "+mobile);

        // The countdown starts at once, because the dialog opens after a code has already been
        // sent.
        startShutDown(shutdown);

        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void invalidContent() {

            }

            @Override
            public void inputComplete() {
                if (listener != null) {
                    listener.onComplete(verifyCodeView.getEditContent());
                }
            }
        });

        RxViewUtils.click(tvGetCode, o -> {
            // The count starts at 0 and grows after each tap, so taps one to four call onRetryCode
            // directly and the fifth and later taps go through the IdentifyingCodeDialogFragment
            // check first.
            if(codeRetryCount>3){
                IdentifyingCodeDialogFragment identifyingCodeDialogFragment = IdentifyingCodeDialogFragment.newInstance();
                identifyingCodeDialogFragment.setOnCheckCode(() -> {
                    if (listener != null) {
                        listener.onRetryCode();
                    }
                });
                identifyingCodeDialogFragment.show(getFragmentManager(),"closeScheduling");
            }else {
                if (listener != null) {
                    listener.onRetryCode();
                }
            }
            codeRetryCount++;
        });

        return dialog;
    }

    public void startShutDown(int mTime) {
        int time = mTime;
        // interval ticks 0, 1, 2… each second starting immediately, and take(time + 1) with time -
        // tick yields time down to 0. For 60 that is 61 values, 60 through 0, over 60 seconds,
        // followed by completion. observeOn moves the updates to the main thread because interval
        // emits on a background scheduler.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(time + 1).map(aLong -> time - aLong)
                .doOnSubscribe(disposable -> {
                    tvGetCode.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Both branches build the same text.
                    String text = aLong >= 10 ? String.valueOf(aLong) + "s后重新获取" : String.valueOf(aLong) + "s后重新获取";
                    tvGetCode.setTextColor(WCApplication.getInstance().getWColor(R.color.c7));
                    tvGetCode.setText(text);
                }, throwable -> {

                }, () -> {
                    // Completion restores color c6, enables the button and shows the resend label.
                    tvGetCode.setTextColor(WCApplication.getInstance().getWColor(R.color.c6));
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("重新发送");
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width and height both fit the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    public void setSendCodeVerifyListener(ISendCodeVerifyListener listener) {
        this.listener = listener;
    }

    public interface ISendCodeVerifyListener {
        void onComplete(String verifyCode);
        void onRetryCode();
    }
}
