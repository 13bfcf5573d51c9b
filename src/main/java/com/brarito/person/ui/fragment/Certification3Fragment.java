/*
 * Runs a face capture with the front camera and submits the captured frame for checking. The flow
 * is toCompare, then begin, then the frame processor, then beginUpload, then the presenter's
 * upload1. The presenter answers through scoreResult, ccpResule or scoreFailed, and a passing
 * score leads to talentVerified or infoComplete. The shared state is picList, takePicFlag, rate
 * and the processor's stop flag, and picList is what allows only one frame to be uploaded per
 * attempt. The type argument decides whether a verified-count request must succeed before capture
 * starts, and it also decides which retry and skip dialogs appear on failure.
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
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.http.TalentVerified;
import com.brarito.person.interfaces.ISwitchFragmentListener;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.Certification3Control;
import com.brarito.person.service.entity.CCPVO;
import com.brarito.person.service.entity.FaceScopeResult;
import com.brarito.person.service.entity.UploadPicLocalPicEntity;
import com.brarito.person.service.face.WcFaceDetectorProcessor;
import com.brarito.person.service.persenter.Certification3Presenter;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.activity.MainActivity;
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Certification3Fragment extends BaseFragment<Certification3Presenter> implements Certification3Control.View {

    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.focusView)
    FocusView focusView;
    @BindView(R.id.v_pre)
    View vPre;
    @BindView(R.id.tv_begin)
    TextView tvBegin;

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Comes from the "object" argument. Its best frame and mobile are filled in only after a score
     * passes, and then it is sent to the presenter.
     */
    TalentVerified talentVerified;
    /**
     * Read from the "type" argument. Any value other than TYPE_COMPLETE, including 0 when the key
     * is missing, takes the TYPE_VERIFY paths in toCompare and failedMessage.
     */
    private int type;
    public static final int TYPE_VERIFY = 1;
    public static final int TYPE_COMPLETE = 2;

    /**
     * args must not be null, because it is read straight away. Both fields are set here, before
     * initData runs, so the later branches can rely on them.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        talentVerified = (TalentVerified) args.getSerializable("object");
        type = args.getInt("type");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_certification_3;
    }


    /**
     * Set only once the FACE permission is granted. Until then onStart and onStop leave the camera
     * alone.
     */
    private boolean hasPermission;
    Fotoapparat fotoapparat;
    TranslateAnimation translate;
    /**
     * Set on each animation repeat, which forces the next frame to be saved even when the
     * processor reports a size of zero.
     */
    private boolean takePicFlag;

    private static final String LOGGING_TAG = "Fotoapparat Example";

    /**
     * The processor field is already built by field initialisation, so createFotoapparat can
     * attach it here. The rate request runs asynchronously, so any result that arrives before it
     * completes is compared against the default "70".
     */
    @Override
    public void initData() {
        switchFragmentListener = (ISwitchFragmentListener) mActivity;
        fotoapparat = createFotoapparat();
        // Slides vPre from its own start to one full width to the right, with no vertical
        // movement.
        translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        // Four repeats give five passes of 5000 ms each, about 25 s in total. Repeats fire at 5,
        // 10, 15 and 20 s, and each one sets takePicFlag.
        translate.setRepeatCount(4);
        translate.setRepeatMode(Animation.RESTART);
        translate.setDuration(5000);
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
        RxViewUtils.click(tvBegin, consumer -> {
            toCompare();
        });
        mPresenter.getRate();
        PermissionUtils.request(this, PermissionUtils.FACE);
    }

    // Saves the first usable frame to a file and starts the upload
    WcFaceDetectorProcessor processor = WcFaceDetectorProcessor.with(getContext())
            .listener(new WcFaceDetectorProcessor.OnFacesDetectedListener() {
                @Override
                public void onFacesDetected(Bitmap bitmap, int size) {
                    // Once a path is held, further frames are ignored and the processor is stopped
                    // until begin clears the list.
                    if (picList.size() >= 1) {
                        processor.setStop(true);
                        return;
                    }
                    // A frame is saved when the processor reports a size above zero, or when an
                    // animation repeat has forced a capture. The flag is cleared at once, so each
                    // repeat forces only one frame.
                    if (takePicFlag || size > 0) {
                        takePicFlag = false;
                        Observable.create(emitter -> {
                            // The lock serialises the file writes on the io thread. picList itself
                            // only grows on the main thread in onNext, so a second frame queued
                            // before that happens can still be written. beginUpload's check for
                            // size == 1 keeps that second frame from being uploaded.
                            synchronized (lock) {
                                if (picList.size() >= 1) {
                                    return;
                                }
                                // The file name uses the current time in milliseconds, so each
                                // saved frame goes to a new file.
                                String path = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";
                                UploadPicLocalPicEntity entity = new UploadPicLocalPicEntity();
                                entity.setLocalPath(path);
                                BitmapUtils.createBitmapFile(path, bitmap);
                                // The bitmap is recycled only after it has been written to the
                                // file, so the file holds the pixel data from then on.
                                bitmap.recycle();
                                emitter.onNext(entity);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        // Runs on the main thread. Adding the path here and then
                                        // calling beginUpload means the upload starts only for the
                                        // first path that is added.
                                        UploadPicLocalPicEntity entity = (UploadPicLocalPicEntity) o;
                                        picList.add(entity.getLocalPath());
                                        beginUpload();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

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

    private Object lock = new Object();

    /**
     * Uses the front lens, crops the preview to fill the view, and feeds every preview frame to
     * the processor.
     */
    private Fotoapparat createFotoapparat() {
        return Fotoapparat.with(getContext())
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
        if (hasPermission)
            fotoapparat.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (hasPermission)
            fotoapparat.stop();
    }

    /**
     * The processor is stopped before the camera starts, so preview frames are ignored until the
     * start button calls begin. The button only becomes visible once every requested permission is
     * granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }
        if (requestCode == PermissionUtils.FACE) {
            processor.setStop(true);
            fotoapparat.start();
            hasPermission = true;
            cameraView.setVisibility(View.VISIBLE);
            tvBegin.setVisibility(View.VISIBLE);
        }
    }

    List<String> picList = new ArrayList<>();

    /**
     * The pass threshold is kept as a string and parsed with Double.parseDouble on each
     * comparison, so it must hold a number. It starts at "70" and is replaced when the rate
     * callback arrives.
     */
    String rate = "70";

    /**
     * Clears any earlier path before re-enabling the processor; otherwise the size check in the
     * listener would stop it again at once. It then hides the button and starts the sweep.
     */
    private void begin() {
        picList.clear();
        processor.setStop(false);
        tvBegin.setVisibility(View.GONE);
        vPre.setVisibility(View.VISIBLE);
        vPre.startAnimation(translate);
    }

    /**
     * Triggers only on the first path. The sweep is ended, a showing loading dialog is dismissed,
     * and the dialog is shown again only if it is not attached, so it is never added twice.
     */
    private void beginUpload() {
        if (picList.size() == 1) {
            translate.cancel();
            vPre.clearAnimation();
            vPre.setVisibility(View.GONE);
            if (loadingDialogFragment.isShowing()) {
                loadingDialogFragment.dismissAllowingStateLoss();
            }
            if (!loadingDialogFragment.isAdded()) {
                loadingDialogFragment.show(getFragmentManager(), "LoadingDialogFragment");
            }
            mPresenter.upload1(picList.get(0));
        }
    }

    LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance("人脸认证中", "请耐心等待");

    /**
     * Returns true for the codes it handles, meaning no further error handling is needed. The
     * first group leaves for MainActivity, and the second group offers a switch to the ID-card
     * face step or a skip; all other codes return false.
     */
    @Override
    public boolean customerError(int code, String msg, Object tag) {
        switch (code) {
            case 2106:
            case 1303:
            case 1304:
                ToastUtils.show(msg);
                getActivity().finish();
                RxBus.get().post("to_work", "");
                ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
                return true;
            case 2011:
            case 1302:
                NormalDialogFragment fragment = NormalDialogFragment.newInstance("实名认证失败", msg, "跳过认证", "重新认证");
                fragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                    @Override
                    public void onConfirm() {
                        loadingDialogFragment.dismissAllowingStateLoss();
                        switchFragmentListener.switchFragment(CertificationActivity.TYPE_4_IDCARD_FACE, null);
                    }

                    @Override
                    public void onCancel() {
                        getActivity().finish();
                        RxBus.get().post("to_work", "");
                        ToastUtils.show("已为您跳过实名认证");
                        ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
                    }
                });
                fragment.show(getFragmentManager(), "skipver");
                return true;
        }
        return false;
    }

    /**
     * In TYPE_COMPLETE the retry goes through toCompare, so the verified count is requested again;
     * the other button leaves for MainActivity. In the other type the retry behaves the same way,
     * but the other button opens a second dialog. In that dialog the confirm button leaves for
     * MainActivity with a toast, and the cancel button restarts capture through begin.
     */
    private void failedMessage(String msg) {
        if (type == Certification3Fragment.TYPE_COMPLETE) {
            NormalDialogFragment fragment = NormalDialogFragment.newInstance(msg, "人脸认证失败，请调整后重试", "跳过认证", "重新认证");
            fragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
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
            fragment.show(getFragmentManager(), "NormalDialogFragment");
        } else {
            NormalDialogFragment fragment = NormalDialogFragment.newInstance(msg, "人脸认证失败，请调整后重试", "跳过认证", "重新认证");
            fragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                @Override
                public void onConfirm() {
                    processor.setStop(false);
                    toCompare();
                }

                @Override
                public void onCancel() {
                    NormalDialogFragment fragment = NormalDialogFragment.newInstance("跳过实名认证", "不通过实名认证将无法进行添加任务、签到、添加银行卡等操作", "继续认证", "确认跳过");
                    fragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                        @Override
                        public void onConfirm() {
                            getActivity().finish();
                            RxBus.get().post("to_work", "");
                            ToastUtils.show("已为您跳过实名认证");
                            ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
                        }

                        @Override
                        public void onCancel() {
                            processor.setStop(false);
                            begin();
                        }
                    });
                    fragment.show(getFragmentManager(), "skipver");
                }
            });
            fragment.show(getFragmentManager(), "NormalDialogFragment");
        }
    }

    ISwitchFragmentListener switchFragmentListener;

    /**
     * In TYPE_COMPLETE, capture does not start here; verifiedCount calls begin once the count
     * request succeeds, and verifiedCountFail shows a dialog instead.
     */
    private void toCompare() {
            if (type == Certification3Fragment.TYPE_COMPLETE) {
                mPresenter.addVerifiedCount(LoginUserManager.getInstance().getLoginUser().getMobile());
            }else {
                begin();
            }
    }

    /**
     * A null result fails with a fixed message. Otherwise the result builds its own message
     * against the threshold, and an empty or null message counts as a pass, since
     * TextUtils.isEmpty is true for both. On a pass the loading dialog stays up while the
     * presenter submits.
     */
    @Override
    public void scoreResult(FaceScopeResult result, String path) {

        String fail = null;
        if (result == null) {
            fail = "识别率较低，请重试";
        } else {
            fail = result.getErrorMessage(Double.parseDouble(rate));
        }
        if (TextUtils.isEmpty(fail)) {
            talentVerified.setBestFrame(path);
            talentVerified.setMobile(LoginUserManager.getInstance().getLoginUser().getMobile());
            if (type == Certification3Fragment.TYPE_COMPLETE) {
                mPresenter.infoComplete(talentVerified);
            } else
                mPresenter.talentVerified(talentVerified);
        } else {
            loadingDialogFragment.dismissAllowingStateLoss();
            failedMessage(fail);
        }
    }

    /**
     * Passes when the similarity is at least the threshold. For example, "82.5" against "70"
     * passes, "70" passes because the comparison is inclusive, and "69.9" fails with the low-rate
     * message.
     */
    @Override
    public void ccpResule(CCPVO ccpvo, String path) {
        if (Double.parseDouble(ccpvo.getSimilar()) >= Double.parseDouble(rate)) {
            talentVerified.setBestFrame(path);
            talentVerified.setMobile(LoginUserManager.getInstance().getLoginUser().getMobile());
            if (type == Certification3Fragment.TYPE_COMPLETE) {
                mPresenter.infoComplete(talentVerified);
            } else
                mPresenter.talentVerified(talentVerified);
        } else {
            loadingDialogFragment.dismissAllowingStateLoss();
            failedMessage("识别率较低，请重试");
        }
    }

    @Override
    public void scoreFailed(String msg) {
        loadingDialogFragment.dismissAllowingStateLoss();
        failedMessage(msg);
    }

    @Override
    public void talentVerifiedSuccess() {
        loadingDialogFragment.dismissAllowingStateLoss();
        ToastUtils.show("认证成功");
        getActivity().finish();
        ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
    }

    @Override
    public void talentVerifiedFailed(String msg) {
        loadingDialogFragment.dismissAllowingStateLoss();
        failedMessage(msg);
    }

    /**
     * Always returns true, reporting the back press as consumed, and closes the loading dialog.
     */
    public boolean onBackPressed() {
        if (loadingDialogFragment != null)
            loadingDialogFragment.dismissAllowingStateLoss();
        return true;
    }

    @Override
    public void rate(String rate) {
        this.rate = rate;
    }

    /**
     * The returned code is not used, and success only starts the capture.
     */
    @Override
    public void verifiedCount(String code) {
        begin();
    }

    /**
     * Only the confirm button acts: it leaves for MainActivity. The other two callbacks do
     * nothing.
     */
    @Override
    public void verifiedCountFail(String msg) {
        SingleMessageDialogFragment fragment = SingleMessageDialogFragment.newInstance("人脸比对失败", "失败原因:" + msg, "跳过认证", null);
        fragment.setOnNormalDialogClicked(new SingleMessageDialogFragment.OnNormalDialogClicked() {
            @Override
            public void onConfirm() {

                getActivity().finish();
                RxBus.get().post("to_work", "");
                ActivityUtils.switchTo(WCApplication.getInstance(), MainActivity.class);
            }

            @Override
            public void onConfirm2() {

            }

            @Override
            public void onCancel() {

            }
        });
        fragment.show(getFragmentManager(), "NormalDialogFragment");
    }
}
