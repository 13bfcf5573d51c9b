/*
 * Runs a face check with the front camera. Once camera permission is granted the user taps begin,
 * a sweep animation plays, and each camera frame passes through a face detector whose listener
 * writes frames to files. It keeps and uploads only a frame that finishes saving after an
 * animation repeat has raised takePicFlag. The returned picture URL is compared either with the
 * logged-in talent's stored frame or with the talent found by ID card. On success the fragment
 * either posts face_check_success on RxBus and closes, or, in mobile update mode, asks the
 * presenter to verify the mobile number. Failures open a dialog whose buttons retry or leave, and
 * the presenter reports back through the View callbacks, which share localPath, picUrl and rate
 * with the capture steps.
 */
package com.brarito.person.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.AttFaceCheckControl;
import com.brarito.person.service.entity.FaceCompareVO;
import com.brarito.person.service.entity.FacePointResult;
import com.brarito.person.service.entity.UploadPicLocalPicEntity;
import com.brarito.person.service.face.WcFaceDetectorProcessor;
import com.brarito.person.service.persenter.AttFaceCheckPresenter;
import com.brarito.person.ui.activity.MainActivity;
import com.brarito.person.ui.activity.VerifiedMobileSuccessActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.BitmapUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AttFaceCheckFragment extends BaseFragment<AttFaceCheckPresenter>
        implements AttFaceCheckControl.View {
    private static final String LOGGING_TAG = "Fotoapparat Example";

    /**
     * Set only when the FACE permission request is fully granted; onStart and onStop touch the
     * camera only when it is true.
     */
    private boolean hasPermission;
    Fotoapparat fotoapparat;

    /**
     * Raised on each repeat of the sweep animation and lowered once a saved frame is kept or
     * saving fails, so a frame is kept only after at least one full three-second sweep.
     */
    private boolean takePicFlag;

    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.focusView)
    FocusView focusView;
    @BindView(R.id.v_pre)
    View vPre;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    TranslateAnimation translate;
    private String idCard;
    private int type;
    /**
     * Values of the "type" argument; any value other than TYPE_UPDATE_MOBILE takes the plain check
     * path.
     */
    public static final int TYPE_CHECK = 0;
    public static final int TYPE_UPDATE_MOBILE = 1;

    private Object lock = new Object();

    /**
     * 原图片路径
     */
    private String localPath = "";
    /**
     * Remote URL from a successful upload; it is cleared when a new round begins and is passed to
     * the compare call.
     */
    private String picUrl = "";

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_att_face_check;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "type" is missing, which selects TYPE_CHECK.
            type = bundle.getInt("type");
            idCard = bundle.getString("id_card");
            alive = bundle.getBoolean("alive", false);
        }
        tvTitle.setText(type == TYPE_UPDATE_MOBILE ? "更新登录手机号" : "人脸比对");
        RxViewUtils.click(tvSkip, o -> getActivity().finish());
        fotoapparat = createFotoapparat();
        // Moves the overlay horizontally from offset 0 to one full parent width while Y stays
        // fixed.
        translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        // A repeat count of 4 gives five runs of 3000 ms, about fifteen seconds in all.
        // onAnimationRepeat fires after each of the first four runs, so takePicFlag can first rise
        // after three seconds.
        translate.setRepeatCount(4);
        translate.setRepeatMode(Animation.RESTART);
        translate.setDuration(3000);
        translate.setFillAfter(true);

        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                takePicFlag = true;
            }
        });
        RxViewUtils.click(tvBegin, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                toCompare();
            }
        });

        // The camera stays hidden and stopped until onPermissionsGranted runs for this request
        // code.
        PermissionUtils.request(this, PermissionUtils.FACE);
    }

    private void toCompare() {
        // In mobile update mode the presenter first checks the verification count for the user's
        // mobile; verifiedCount then calls begin, while verifiedCountFail offers only leaving.
        if (type == TYPE_UPDATE_MOBILE) {
            mPresenter.addVerifiedCount(LoginUserManager.getInstance().getLoginUser().getMobile());
        } else {
            begin();
        }
    }

    String rate;

    private void begin() {
        String tip = "开始录制，请拿稳手机，保持3秒哦";
        tvTip.setText(tip);
        tvBegin.setVisibility(View.GONE);
        if (vPre != null) {
            vPre.setVisibility(View.VISIBLE);
            vPre.startAnimation(translate);
        }
        processor.setStop(false);
        // Clearing localPath matters because, while it is non-empty, the listener stops the
        // processor at the first frame it receives.
        picUrl = "";
        localPath = "";
    }


    LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance("人脸比对中", "请耐心等待");

    private void compareFace() {
        // With no ID card, the new picture is compared with the best frame stored on the logged-in
        // talent; otherwise the presenter looks up the talent by card. The alive flag from the
        // arguments is passed through unchanged.
        if (TextUtils.isEmpty(idCard)) {
            mPresenter.faceCompare(picUrl, LoginUserManager.getInstance().getLoginUser().getTalent().getBestFrame(), alive);
        } else {
            mPresenter.getTalentByIdCard(idCard, picUrl, alive);
        }

    }

    private boolean alive = false;

    WcFaceDetectorProcessor processor = WcFaceDetectorProcessor.with(getContext()).listener(new WcFaceDetectorProcessor.OnFacesDetectedListener() {
        @Override
        public void onFacesDetected(final Bitmap bitmap, int faceNum) {
            // A frame has already been kept for this round, so later frames only stop the
            // processor.
            if (!TextUtils.isEmpty(localPath)) {
                processor.setStop(true);
                return;
            }
            // Frames with no face are still saved once takePicFlag is up, so a round can end even
            // if detection never reports a face after a sweep.
            if (takePicFlag || faceNum > 0) {
                Observable.create(new ObservableOnSubscribe<UploadPicLocalPicEntity>() {
                    @Override
                    public void subscribe(ObservableEmitter<UploadPicLocalPicEntity> observableEmitter) {
                        // Writing and recycling run on an io thread, and the result comes back on
                        // the main thread, where the fragment fields and views are changed.
                        String path = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";
                        UploadPicLocalPicEntity uploadPicLocalPicEntity = new UploadPicLocalPicEntity();
                        if (BitmapUtils.createBitmapFile(path, bitmap)) {
                            uploadPicLocalPicEntity.setLocalPath(path);
                        }
                        // The bitmap is recycled right after the write, so nothing may use it
                        // afterwards.
                        bitmap.recycle();
                        observableEmitter.onNext(uploadPicLocalPicEntity);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<UploadPicLocalPicEntity>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(UploadPicLocalPicEntity uploadPicLocalPicEntity) {
                                // An empty path means the file write failed. If takePicFlag is up,
                                // the round ends and is shown as a failure; a failed write for a
                                // face-only frame is dropped silently.
                                if (TextUtils.isEmpty(uploadPicLocalPicEntity.getLocalPath())) {
                                    if (takePicFlag) {
                                        takePicFlag = false;
                                        processor.setStop(true);
                                        faceCompareFailed("请检查文件读写权限是否已经开启");
                                    }
                                } else {
                                    // takePicFlag is checked when the write finishes, not when the
                                    // frame arrived, so a face-only frame saved before the first
                                    // repeat is not kept.
                                    if (takePicFlag) {
                                        localPath = uploadPicLocalPicEntity.getLocalPath();
                                        beginUpload();
                                        //暂停活体检测
                                        takePicFlag = false;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                bitmap.recycle();
            }

        }
    }).build();

    private void beginUpload() {
        // Cancelling the sweep stops further repeats from raising takePicFlag while the upload
        // runs.
        if (translate != null) {
            translate.cancel();
        }

        if (vPre != null) {
            vPre.clearAnimation();
            vPre.setVisibility(View.GONE);
        }
        //隐藏动画进度提示框
        if (loadingDialogFragment.isShowing()) {
            loadingDialogFragment.dismissAllowingStateLoss();
        }
        if (!loadingDialogFragment.isAdded()) {
            loadingDialogFragment.show(getFragmentManager(), "LoadingDialogFragment");
        }
        mPresenter.upload(localPath);
    }


    @Override
    public void uploadSuccess(String picUrl) {
        // An empty URL counts as a failure and ends the round with a dialog instead of comparing.
        if (TextUtils.isEmpty(picUrl)) {
            this.picUrl = "";
            loadingDialogFragment.dismissAllowingStateLoss();
            failedMessage("图片解析失败，请重试");
        } else {
            this.picUrl = picUrl;
            compareFace();
        }
    }

    @Override
    public void picCompare(FaceCompareVO data) {
        if (data == null) {
            return;
        }
        // Success needs both the alive flag and the status to be the string "1"; a null result
        // returns without closing the loading dialog.
        if ("1".equals(data.getIsAlive()) && "1".equals(data.getStatus())) {
            if (type == AttFaceCheckFragment.TYPE_UPDATE_MOBILE) {
                mPresenter.verifiedMobile(LoginUserManager.getInstance().getLoginUser().getMobile(), idCard);
            } else {
                RxBus.get().post("face_check_success", "");
                getActivity().finish();
            }
        } else {
            loadingDialogFragment.dismissAllowingStateLoss();
            failedMessage(data.getMessage());
        }
    }

    @Override
    public void faceCompare(FacePointResult result) {
        // rate must already hold a decimal string from the rate callback. A score equal to it
        // passes: a score of 0.8 with rate "0.8" succeeds.
        if (result.getScore() >= Double.parseDouble(rate)) {
            if (type == AttFaceCheckFragment.TYPE_UPDATE_MOBILE) {
                mPresenter.verifiedMobile(LoginUserManager.getInstance().getLoginUser().getMobile(), idCard);
            } else {
                RxBus.get().post("face_check_success", "");
                getActivity().finish();
            }
        } else {
            loadingDialogFragment.dismissAllowingStateLoss();
            failedMessage("识别率较低，请重试");
        }
    }

    @Override
    public boolean customerError(int type, String message, Object data) {
        // Only error type 2106 is handled here, by toasting, closing and posting to_work;
        // returning false for every other type reports it as not handled.
        if (type != 2106) {
            return false;
        } else {
            ToastUtils.show(message);
            getActivity().finish();
            RxBus.get().post("to_work", "");
            return true;
        }
    }

    private void failedMessage(String message) {
        // An empty reason is replaced by a fixed default text.
        if (TextUtils.isEmpty(message)) {
            message = "网络超时";
        }
        // In update mode, retry goes through toCompare, which checks the count again, and cancel
        // leaves for the main screen. In the plain check, confirm returns to the ready state with
        // begin shown, and cancel starts a new round at once.
        if (type == AttFaceCheckFragment.TYPE_UPDATE_MOBILE) {
            NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance("人脸比对失败", "失败原因:" + message, "暂不更新", "重新认证");
            normalDialogFragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                @Override
                public void onConfirm() {
                    processor.setStop(false);
                    toCompare();

                }

                @Override
                public void onCancel() {
                    getActivity().finish();
                    RxBus.get().post("to_work", "");
                    ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
                }
            });
            normalDialogFragment.show(getFragmentManager(), "NormalDialogFragment");
        } else {
            SingleMessageDialogFragment normalDialogFragment = SingleMessageDialogFragment.newInstance("人脸比对失败", "失败原因:" + message);
            normalDialogFragment.setOnNormalDialogClicked(new SingleMessageDialogFragment.OnNormalDialogClicked() {
                @Override
                public void onConfirm() {
                    tvTip.setText(getString(R.string.face_tip));
                    processor.setStop(true);
                    tvBegin.setVisibility(View.VISIBLE);
                    cameraView.setVisibility(View.VISIBLE);
                    fotoapparat.start();
                }

                @Override
                public void onCancel() {
                    processor.setStop(false);
                    begin();
                }

                @Override
                public void onConfirm2() {

                }
            });
            normalDialogFragment.show(getFragmentManager(), "NormalDialogFragment");
        }
    }

    @Override
    public void faceCompareFailed(String data) {
        loadingDialogFragment.dismissAllowingStateLoss();
        failedMessage(data);
    }

    @Override
    public void rate(String rate) {
        this.rate = rate;
    }


    /**
     * The processor field is set when the fragment is constructed, before initData calls this, so
     * front-camera preview frames reach the listener above.
     */
    private Fotoapparat createFotoapparat() {
        return Fotoapparat
                .with(getContext())
                .into(cameraView)
                .focusView(focusView)
                .previewScaleType(ScaleType.CenterCrop)
                .lensPosition(LensPositionSelectorsKt.front())
                .frameProcessor(processor)
                .build();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Without permission the camera is never started or stopped here.
        if (hasPermission) {
            fotoapparat.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (hasPermission) {
            fotoapparat.stop();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A partial grant is ignored, which leaves the camera hidden and begin unavailable.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }
        if (requestCode == PermissionUtils.FACE) {
            tvTip.setText(getString(R.string.face_tip));
            // The processor starts stopped, so nothing is captured until begin is tapped.
            processor.setStop(true);
            hasPermission = true;
            tvBegin.setVisibility(View.VISIBLE);
            cameraView.setVisibility(View.VISIBLE);
            fotoapparat.start();
        }
    }

    @Override
    public void verifiedCountFail(String data) {
        //暂不更新
        SingleMessageDialogFragment normalDialogFragment = SingleMessageDialogFragment.newInstance("人脸比对失败", "失败原因:" + (TextUtils.isEmpty(data) ? "网络超时" : data), "暂不更新", null);
        normalDialogFragment.setOnNormalDialogClicked(new SingleMessageDialogFragment.OnNormalDialogClicked() {
            @Override
            public void onConfirm() {
                getActivity().finish();
                RxBus.get().post("to_work", "");
                ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm2() {

            }
        });
        normalDialogFragment.show(getFragmentManager(), "NormalDialogFragment");
    }

    @Override
    public void verifiedCount(String data) {
        // A passing count check starts the capture round.
        begin();
    }

    @Override
    public void verifiedMobileSuccess() {
        // A verified mobile closes this screen and opens the success screen.
        getActivity().finish();
        ActivityUtils.switchTo(WCApplication.getInstance(), VerifiedMobileSuccessActivity.class);
    }
}
