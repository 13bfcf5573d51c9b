/*
 * Lets the user draw a signature or review one already saved, then hands the saved image path to
 * other screens through RxBus events and closes the activity. The path field drives the mode:
 * empty means drawing, with save and clear controls; non-empty means showing the stored image,
 * with a re-sign control. For contract signing, saving first asks SendCodePresenter for an SMS
 * code. sendCodeSuccess then drives the code dialog until the entered code is posted together with
 * the path.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.SendCodeVerifyControl;
import com.brarito.person.service.entity.SignContractRequest;
import com.brarito.person.service.persenter.SendCodePresenter;
import com.brarito.person.ui.view.SignatureView;
import com.brarito.person.util.BitmapUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

public class TalentSignFragment extends BaseFragment<SendCodePresenter> implements SendCodeVerifyControl.View {
    @BindView(R.id.sv_sign)
    SignatureView signatureView;
    @BindView(R.id.img_sign)
    ImageView imgSign;
    @BindView(R.id.img_save)
    ImageView imgSave;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.img_resign)
    ImageView imgResign;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    /**
     * Empty means there is no signature image yet; it is set from the arguments, replaced on save,
     * and reset by clear or re-sign.
     */
    String path = "";
    private boolean signContract;
    private SendCodeVerifyDialogFragment codeDialog;
    private boolean workNote;

    public TalentSignFragment() {
    }

    /**
     * Keys are read as written, including sing_contract; both flags default to false, and a
     * missing path keeps the empty default.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args == null) {
            return;
        }
        if (args.containsKey("path")) {
            path = args.getString("path");
        }
        signContract = args.getBoolean("sing_contract",false);
        workNote = args.getBoolean("task_note",false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talent_sign;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * true shows the drawing pad with save and clear; false shows the saved image with re-sign.
     */
    private void showSign(boolean sign) {
        if (sign) {
            signatureView.setVisibility(View.VISIBLE);
            imgSave.setVisibility(View.VISIBLE);
            imgClear.setVisibility(View.VISIBLE);
            imgSign.setVisibility(View.GONE);
            imgResign.setVisibility(View.GONE);
            return;
        }
        signatureView.setVisibility(View.GONE);
        imgSave.setVisibility(View.GONE);
        imgClear.setVisibility(View.GONE);
        imgSign.setVisibility(View.VISIBLE);
        imgResign.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        tvTitle.setText("签名确认");
        tvTitle.setTextColor(WCApplication.getInstance().getWColor(R.color.white));
        showSign(TextUtils.isEmpty(path));
        // Posted so sizes are read after flLayout is laid out. The box keeps a 2:1 width-to-height
        // ratio and shrinks to fit: for a 1080x400 frame, height 540 exceeds 400, so scale is
        // 400/540 and the size becomes 800x400; for 1080x1920 it stays 1080x540. The pad and the
        // image get the same size.
        flLayout.post(() -> {
            // The views may already be unbound by the time the posted task runs.
            if (signatureView == null || signatureView.getLayoutParams() == null) {
                return;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) signatureView.getLayoutParams();
            int width = flLayout.getWidth();
            int height = flLayout.getWidth() / 2;
            if (height > flLayout.getHeight()) {
                double scale = (1.0f * flLayout.getHeight()) / height;
                width = (int) (flLayout.getWidth() * scale);
                height = flLayout.getHeight();
            }
            params.width = width;
            params.height = height;
            signatureView.setLayoutParams(params);
            FrameLayout.LayoutParams signParams = (FrameLayout.LayoutParams) imgSign.getLayoutParams();
            signParams.width = width;
            signParams.height = height;
            imgSign.setLayoutParams(signParams);
        });
        if (!TextUtils.isEmpty(path)) {
            Glide.with(WCApplication.getInstance()).load(path).into(imgSign);
        }
        // Back posts the current path on sign_success even when it is empty.
        RxViewUtils.click(imgBack, o -> {
            RxBus.get().post("sign_success",path);
            getActivity().finish();
        });
        RxViewUtils.click(imgSave, o -> {
            // An untouched pad only gives a toast; no file is written.
            if (!signatureView.isSign()) {
                ToastUtils.show("请签名");
                return;
            }
            // The file name is the current time in milliseconds plus .png, inside the directory
            // checkDir returns.
            path = BitmapUtils.checkDir(BitmapUtils.SAVED_IMAGE_PATH_DIR) + System.currentTimeMillis() + ".png";
            signatureView.save(path);
            // For contract signing an SMS code is sent first, and the path goes out with the code
            // as a SignContractRequest once it is entered; otherwise it goes out as a plain path on
            // an event chosen by workNote.
            if (signContract) {
                mPresenter.getCode(LoginUserManager.getInstance().getLoginUser().getMobile());
            } else {
                ToastUtils.show("保存成功");
                if (workNote) {
                    RxBus.get().post("task_note_sign",path);
                } else {
                    RxBus.get().post("sign_success",path);
                }
                getActivity().finish();
            }

        });
        RxViewUtils.click(imgClear, o -> {
            path = "";
            signatureView.clear();
        });
        RxViewUtils.click(imgResign, o -> {
            path = "";
            showSign(true);
        });
    }

    /**
     * Called once the code request succeeds. If the code dialog is already up, as after
     * onRetryCode, only its countdown restarts with time; otherwise a new dialog is built and
     * shown.
     */
    @Override
    public void sendCodeSuccess(int time, String phone) {
        if (codeDialog != null && codeDialog.isShowing()) {
            codeDialog.startShutDown(time);
        } else {
            codeDialog = SendCodeVerifyDialogFragment.newInstance(phone,time);
            codeDialog.setSendCodeVerifyListener(new SendCodeVerifyDialogFragment.ISendCodeVerifyListener() {
                @Override
                public void onComplete(String code) {
                    codeDialog.dismiss();
                    showWaiteDialog();
                    // After a one-second wait behind the waiting dialog, the code and current path
                    // go out on sign_contract and the activity closes; the request's first
                    // argument is null.
                    new Handler().postDelayed(() -> {
                        RxBus.get().post("sign_contract", new SignContractRequest(null, code, path));
                        getActivity().finish();
                    }, 1000);
                }

                @Override
                public void onRetryCode() {
                    mPresenter.getCode(LoginUserManager.getInstance().getLoginUser().getMobile());
                }
            });
            codeDialog.show(getFragmentManager(),"codeFragment");
        }
    }
}
