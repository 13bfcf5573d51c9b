/*
 * Scans QR codes from the live camera or from an image picked in the album, decodes the text and
 * starts the matching presenter workflow: customer binding, clock-in or clock-out, joining a task,
 * or device registration. The camera starts only after the camera permission is granted, and the
 * album picker opens only after the storage permission is granted. The scanned text is either a
 * "/mini?id=" link that binds a customer directly, or Base64 JSON (optionally after "payload=")
 * that is parsed into a QrCodeEntity whose type picks the branch. The presenter answers through
 * the View callbacks, and these chain further requests, for example getCurrentTime, then
 * qrCodeCheck, then getCalDetail, then a punch screen. The fields qrCodeType, bindQrCodeEntity,
 * signQrCodeEntity, signBeans and curSignIndex carry one scan's data across those asynchronous
 * callbacks and the e-sign and contract events.
 */
package com.brarito.person.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.belretra.esignsdk.EsignSdk;
import com.belretra.esignsdk.data.AuthEvent;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.http.request.FastAddEmpToScheduling;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.QrCodeScanControl;
import com.brarito.person.service.entity.CalenderPunch;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.QrCodeEntity;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.persenter.QrCodeScanPresenter;
import com.brarito.person.ui.activity.BindCustomerActivity;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.activity.PunchEndActivity;
import com.brarito.person.ui.activity.PunchFailedActivity;
import com.brarito.person.ui.activity.PunchStartActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.BitmapUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;
import com.brarito.person.util.UrlParamsParse;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts both as the presenter's view and as the ZBarView delegate, so live scan results, album
 * decodes and presenter responses all arrive in this one class.
 */
public class QrCodeScanFragment extends BaseFragment<QrCodeScanPresenter> implements QrCodeScanControl.View, QRCodeView.Delegate {
    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_album)
    ImageView imgAlbum;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Set only in the camera-permission callback, so onStart never opens the camera before the
     * permission exists.
     */
    private boolean isGranted;
    /**
     * Type of the most recently decoded code, or "12" for id links; later callbacks
     * (currentTimeSuccessAddFast, calDetail, addSuccess, singContractSuccess) branch on it rather
     * than on the entity they receive.
     */
    private String qrCodeType;
    /**
     * Task name from the "name" argument; while it stays empty, the layout's default prompt text
     * is kept.
     */
    private String schedulingName = "";
    public static int ALBUM_REQUEST_CODE = 102;

    @Override
    public void onStart() {
        super.onStart();
        // The first camera start happens in onPermissionsGranted, so this only restarts the camera
        // after onStop has stopped it.
        if (isGranted) {
            mZBarView.startCamera();
            mZBarView.startSpotAndShowRect();
        }
    }

    /**
     * Marker emitted by the album decode when both decoders fail; onScanQRCodeSuccess checks for
     * it before anything else so that it can show an image-specific message.
     */
    private String PIC_ERROR = "picError";

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // Reads the name when the arguments are attached, so initData can already use it to
            // build the prompt.
            schedulingName = args.getString("name", "");
        }
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(schedulingName))
            tvName.setText("请扫描任务" + schedulingName + "签到二维码进行签到。");
        // Pressing close delegates to the host activity's back handling.
        RxViewUtils.click(imgClose, o -> getActivity().onBackPressed());
        // The album button only asks for storage permission; the picker itself opens in
        // onPermissionsGranted once that permission is granted.
        RxViewUtils.click(imgAlbum, o -> PermissionUtils.request(this, PermissionUtils.REQUEST_RW_EXTERNAL));
        PermissionUtils.request(this, PermissionUtils.REQUEST_CAMERA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qrcode_scan;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A partial grant is ignored, so neither the picker nor the camera starts unless every
        // requested permission was granted.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }
        switch (requestCode) {
            case PermissionUtils.REQUEST_RW_EXTERNAL:
                BitmapUtils.startAlbum(this, ALBUM_REQUEST_CODE);
                break;
            case PermissionUtils.REQUEST_CAMERA:
                isGranted = true;
                // The delegate is set before the camera starts so that the first recognised frame
                // reaches onScanQRCodeSuccess.
                mZBarView.setDelegate(this);
                mZBarView.startCamera();
                mZBarView.startSpotAndShowRect();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decoding runs on the io scheduler because reading and scanning a full image file is
        // slow, and the result is delivered back on the main thread.
        if (resultCode == Activity.RESULT_OK) {
            //识别内容
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // The first attempt uses the scanner library's decoder on the picked file's path;
                // a null result means it found no code.
                String scanResult = QRCodeDecoder.syncDecodeQRCode(BitmapUtils.getAlbumPath(data));
                if (scanResult == null) {
                    try {
                        //识别失败，则尝试用另外一种方式进行识别
                        Bitmap scanBitmap = BitmapFactory.decodeFile(BitmapUtils.getAlbumPath(data));
                        int width = scanBitmap.getWidth();
                        int height = scanBitmap.getHeight();
                        int[] pixels = new int[width * height];
                        scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
                        QRCodeReader reader = new QRCodeReader();
                        Result result = reader.decode(bitmap1);
                        // Any exception counts as failure, including the null bitmap that
                        // decodeFile returns for an unreadable file (getWidth then throws) and the
                        // exception ZXing throws when it finds no code.
                        scanResult = result == null ? PIC_ERROR : result.getText();
                    } catch (Exception e) {
                        scanResult = PIC_ERROR;
                    }
                }
                // Exactly one value is emitted, and it is fed into the same handler as live camera
                // scans, so album and camera codes follow identical routing.
                emitter.onNext(scanResult);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        onScanQRCodeSuccess(result);
                    });
        }
    }

    @Override
    public void onStop() {
        // The flashlight and camera are released whenever the fragment stops; onStart reopens them
        // only if the permission was granted.
        mZBarView.closeFlashlight();
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Releases the scanner's resources before the bound view goes away.
        mZBarView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Customer id and name used for quick binding; both type "12" branches fill it, and
     * singContractSuccess reads it to retry the bind after a contract is signed.
     */
    private QrCodeEntity bindQrCodeEntity;

    @Override
    public void onScanQRCodeSuccess(String result) {
        //result是扫描结果字符串
        if (PIC_ERROR.equals(result)) {
            ToastUtils.show("无法识别的图片");
            return;
        }
        if (TextUtils.isEmpty(result))
            return;

        // Link form, for example ".../mini?id=42&name=Shop": the id and name come from the map
        // that urlSplit returns, a missing name falls back to a generic company label, and no
        // Base64 decoding happens.
        if (result.contains("/mini?id=")) {
            qrCodeType = "12";
            //解析url参数
            Map<String, String> parmas = UrlParamsParse.urlSplit(result);
            bindQrCodeEntity = new QrCodeEntity();
            bindQrCodeEntity.setCusId(parmas.get("id"));
            bindQrCodeEntity.setCusName(parmas.containsKey("name") ? parmas.get("name") : "该公司");
            mPresenter.quickBindCustomer(bindQrCodeEntity.getCusId(), LoginUserManager.getInstance().getLoginUser().getTalentId());
            return;
        }

        // For payload links, only the text after "payload=" is kept as the Base64 body, for
        // example ".../mini?payload=eyJ0..." becomes "eyJ0...".
        if (result.contains("/mini?payload=")) {
            result = result.split("payload=")[1];
        }
        Log.e("ssss", result);
        Gson gson = new Gson();
        String json = "";

        try {
            // The text is decoded with NO_WRAP first; if that output is not JSON, it is decoded
            // again with DEFAULT. Invalid Base64 shows a toast, and the parse below still runs on
            // whatever json holds at that point.
            json = new String(Base64.decode(result, Base64.NO_WRAP));

            Log.e("ssssres", json);
            if (!isTrueJson(json)) {
                json = new String(Base64.decode(result, Base64.DEFAULT));

                Log.e("sssstrueJson", json);
            }
        } catch (IllegalArgumentException e) {
            ToastUtils.show("无法识别的二维码");
        }
        try {
            // A code counts as recognised only if Gson yields an entity with a non-empty type;
            // otherwise scanning resumes so the user can try again.
            QrCodeEntity qrCodeEntity = gson.fromJson(json, QrCodeEntity.class);
            if (qrCodeEntity == null || TextUtils.isEmpty(qrCodeEntity.getType())) {
                ToastUtils.show("无法识别的二维码");
                mZBarView.startSpotAndShowRect();
            } else {
                QrCodeEntity qrCodeEntityState = qrCodeEntity.getState();
                qrCodeType = qrCodeEntity.getType();
                // A missing state returns here, before stopSpot, with no message shown.
                if (qrCodeEntityState == null) {
                    return;
                }
                // Spotting stops so that further frames cannot start a second flow while this one
                // runs; the failure paths (error callbacks, dialog cancel, non-empty device
                // message) call startSpotAndShowRect to resume.
                if (mZBarView != null)
                    mZBarView.stopSpot();
                switch (qrCodeEntity.getType()) {
                    // Type "1" passes the state entity under "object" to the binding screen and
                    // closes the host activity.
                    case "1":
                        //绑定客户
                        Bundle bindCustomer = new Bundle();
                        bindCustomer.putSerializable("object", qrCodeEntityState);
                        ActivityUtils.switchTo(WCApplication.getInstance(), BindCustomerActivity.class, bindCustomer);
                        getActivity().finish();
                        break;
                    // Types "2" and "5" share the clock flow: an uncertified user gets the failure
                    // screen with type 3, and a certified user gets a server time check that ends
                    // in currentTimeOver or currentTimeSuccess.
                    case "2":
                        //上下班打卡
                    case "5":
                        //上下班打卡
                        if (!LoginUserManager.getInstance().isCertification()) {
                            attCheckfailedByCer("您还未实名认证，无法使用添加任务、签到、添加银行卡等功能，请尽快进行实名认证", qrCodeEntityState);
                            getActivity().finish();
                        } else {
                            showWaiteDialog();
                            mPresenter.getCurrentTime(qrCodeEntityState);
                        }
                        break;
                    // Types "3", "4" and "6" all join a task through addTask, which applies its
                    // own certification check.
                    case "3":
                        //固定地点
                    case "4":
                        //工作签到
                    case "6":
                        //异地打卡
                        addTask(qrCodeEntityState);
                        break;
                    // Type "9" registers a site device using the user's id card and the longitude
                    // and latitude carried in the code.
                    case "9":
                        mPresenter.deviceNewRegisterReport(LoginUserManager.getInstance().getLoginUser().getTalent().getIdCard(), qrCodeEntityState.getLongitude(), qrCodeEntityState.getLatitude());
                        break;
                    case "22":
                        // For an uncertified user, confirming the dialog opens certification;
                        // cancelling does nothing else.
                        if (!LoginUserManager.getInstance().isCertification()) {
                            NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance("实名认证提醒", "您还未实名认证，无法使用下发设备功能，请尽快进行实名认证", "暂不需要", "去实名认证");
                            normalDialogFragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                                @Override
                                public void onConfirm() {
                                    ActivityUtils.switchTo(WCApplication.getInstance(), CertificationActivity.class);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            normalDialogFragment.show(getFragmentManager(), "tocer");
                        } else
                            mPresenter.deviceRegisterMd(LoginUserManager.getInstance().getLoginUser().getTalentId(), qrCodeEntityState.getId());
                        break;
                    // Types "7" and "11" start from calToday with the state's id.
                    case "7":
                    case "11":
                        //工作签到打卡
                        mPresenter.calToday(qrCodeEntityState.getId(), qrCodeEntityState);
                        break;
                    // The JSON form of "12" copies id and name into the customer fields, so the
                    // bind call and singContractSuccess read the same getters as the link form.
                    case "12":
                        //扫码加商家
                        qrCodeEntityState.setCusId(qrCodeEntityState.getId());
                        qrCodeEntityState.setCusName(qrCodeEntityState.getName());
                        bindQrCodeEntity = qrCodeEntityState;
                        mPresenter.quickBindCustomer(qrCodeEntityState.getCusId(), LoginUserManager.getInstance().getLoginUser().getTalentId());

                        break;
                }
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.show("无法识别的二维码");
            mZBarView.startSpotAndShowRect();
        }

    }

    /**
     * Returns true only when JsonParser accepts the text without throwing; empty text is rejected
     * before parsing is attempted.
     */
    private Boolean isTrueJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        } else {
            try {
                new JsonParser().parse(jsonStr);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * Used by the type "3", "4" and "6" branches. Without certification, a dialog offers
     * certification and its cancel resumes scanning; with certification, getCurrentTimeAddFast
     * leads to currentTimeSuccessAddFast.
     */
    @Override
    public void addTask(QrCodeEntity qrCodeEntityState) {
        if (!LoginUserManager.getInstance().isCertification()) {
            NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance("实名认证提醒", "您还未实名认证，无法使用添加任务、签到、添加银行卡等功能，请尽快进行实名认证", "暂不需要", "去实名认证");
            normalDialogFragment.setOnNormalDialogClicked(new NormalDialogFragment.OnNormalDialogClicked() {
                @Override
                public void onConfirm() {
                    ActivityUtils.switchTo(WCApplication.getInstance(), CertificationActivity.class);
                }

                @Override
                public void onCancel() {
                    mZBarView.startSpotAndShowRect();
                }
            });
            normalDialogFragment.show(getFragmentManager(), "tocer");
        } else {
            showWaiteDialog();
            mPresenter.getCurrentTimeAddFast(qrCodeEntityState);
        }
    }

    @Override
    public void quickBindSuccess() {
        ToastUtils.show("绑定商家成功");
        getActivity().finish();
    }

    @Override
    public void deviceReportSuccess() {
        ToastUtils.show("场地设备注册成功");
        getActivity().finish();
    }

    @Override
    public void deviceMdSuccess(String msg) {
        // An empty message means the device was added; a non-empty one is shown as a toast and
        // scanning resumes instead of closing.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show("加入设备成功");
            getActivity().finish();
        } else {
            ToastUtils.show(msg);
            mZBarView.startSpotAndShowRect();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The flashlight follows the camera's brightness reading: on in the dark, off otherwise.
        if (isDark) {
            mZBarView.openFlashlight();
        } else {
            mZBarView.closeFlashlight();
        }
    }

    @Override
    public void currentTimeOver(QrCodeEntity qrCodeEntityState) {
        Bundle bundle = new Bundle();
        bundle.putString("att_type", qrCodeEntityState.getType());
        bundle.putInt("type", 0);
        bundle.putString("message", "验证码已过期，请重新生成");
        ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    public void currentTimeSuccess(QrCodeEntity qrCodeEntityState) {
        showWaiteDialog();
        // The next step in the clock flow; qrCodeCheckSuccess continues it.
        mPresenter.qrCodeCheck(qrCodeEntityState.getId(), qrCodeEntityState.getInd(), qrCodeEntityState);
    }

    @Override
    public void currentTimeSuccessAddFast(QrCodeEntity qrCodeEntityState) {
        showWaiteDialog();
        // Type "11" first fetches the customer-binding documents to sign, which arrive in
        // bindCustomerSign; every other type adds the user to the task at once.
        if (qrCodeType.equals("11")) {
            CustomerBindingEmp customerBindingEmp = new CustomerBindingEmp();
            customerBindingEmp.setCustomerId(qrCodeEntityState.getCusId());
            customerBindingEmp.setAttributeId(qrCodeEntityState.getAtt());
            customerBindingEmp.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
            mPresenter.getBindCustomerSign(customerBindingEmp, qrCodeEntityState);
        } else {
            fastAddEmp(qrCodeEntityState);
        }
    }

    /**
     * Documents still to be signed, walked in order by curSignIndex, together with the entity that
     * the fast add uses once signing ends.
     */
    private List<ESignBean> signBeans;
    private int curSignIndex = 0;
    private QrCodeEntity signQrCodeEntity;

    @Override
    public void bindCustomerSign(List<ESignBean> signBeans, QrCodeEntity qrCodeEntityState) {
        // Resetting the index starts a fresh signing pass each time a new list arrives.
        this.signBeans = signBeans;
        this.curSignIndex = 0;
        this.signQrCodeEntity = qrCodeEntityState;
        checkSign();
    }

    /**
     * Each call either opens the next signing page or, once the index reaches the list size or the
     * list is null, performs the fast add. For two documents: index 0 opens, a success event moves
     * to 1, the next moves to 2, which equals the size, so fastAddEmp runs. An empty list goes
     * straight to fastAddEmp.
     */
    private void checkSign() {
        if (signBeans == null) {
            fastAddEmp(signQrCodeEntity);
        } else {
            if (curSignIndex == signBeans.size())
                fastAddEmp(signQrCodeEntity);
            else {
                EsignSdk.getInstance().startH5Activity(getActivity(), signBeans.get(curSignIndex).getSignUrl());
            }
        }
    }

    @Subscribe
    public void processResult(AuthEvent authResponse) {
        if (!TextUtils.isEmpty(authResponse.result)) {
            if (authResponse.result.contains("success") && authResponse.result.contains("sign")) {
                Log.e("TAG", "qrcode processResult sign success");
                EsignSdk.getInstance().finishH5Activity();
                curSignIndex++;
                checkSign();

            }
        }
    }

    @Override
    public void qrCodeCheckSuccess(QrCodeEntity qrCodeEntityState) {
        showWaiteDialog();
        // Loads the user's calendar detail for this schedule; calDetail chooses the punch screen.
        mPresenter.getCalDetail(qrCodeEntityState.getId(), LoginUserManager.getInstance().getLoginUser().getTalentId(), qrCodeEntityState.getInd(), qrCodeEntityState);
    }

    @Override
    public void calDetail(TalentCalenderDetail talentCalenderDetail, QrCodeEntity qrCodeEntityState) {
        if ("2".equals(talentCalenderDetail.getPunchType())) {
            closeWaiteDialog();
            return;
        }
        if (!talentCalenderDetail.getPunchDevice().contains("1")) {
            closeWaiteDialog();
            return;
        }
        if (qrCodeType.equals("11")) {
            if (!"2".equals(talentCalenderDetail.getPunchWay())) {
                closeWaiteDialog();
                getActivity().finish();
                return;
            }
        }
        boolean isPunchOut = false;
        if (!(talentCalenderDetail.getCalenderPunchVOList() == null || talentCalenderDetail.getCalenderPunchVOList().isEmpty())) {
            int len = talentCalenderDetail.getCalenderPunchVOList().size();
            String endTimeLast = ((CalenderPunch) talentCalenderDetail.getCalenderPunchVOList().get(len - 1)).getWorkEndTime();
            isPunchOut = TextUtils.isEmpty(endTimeLast);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", talentCalenderDetail);
        bundle.putInt("att_type", 1);
        bundle.putString("time", qrCodeEntityState.getT());
        bundle.putString("customer_id", qrCodeEntityState.getCusId());
        bundle.putString("punch_type", talentCalenderDetail.getPunchType());
        ActivityUtils.switchTo(WCApplication.getInstance(), isPunchOut ? PunchEndActivity.class : PunchStartActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    public void attCheckfailed(String msg, QrCodeEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("att_type", entity.getType());
        bundle.putInt("type", 0);
        bundle.putString("message", msg);
        ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
        getActivity().finish();
    }

    /**
     * Same screen with type 3, used when a clock code is scanned without certification.
     */
    public void attCheckfailedByCer(String msg, QrCodeEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("att_type", entity.getType());
        bundle.putInt("type", 3);
        bundle.putString("message", msg);
        ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    public void addSuccess(QrCodeEntity qrCodeEntityState) {
        ToastUtils.show("你已成功加入该任务");
        if (qrCodeType.equals("11")) {
            showWaiteDialog();
            mPresenter.getCalDetail(qrCodeEntityState.getId(), LoginUserManager.getInstance().getLoginUser().getTalentId(), qrCodeEntityState.getInd(), qrCodeEntityState);
            return;
        }
        if ("1".equals(qrCodeEntityState.getType())) {
            //固定工点二维码 ，添加成功后 直接开始打卡
            if (qrCodeType.equals("4")) {
                //取消工作签到打卡
                mActivity.finish();
            } else {
                showWaiteDialog();
                mPresenter.qrCodeCheck(qrCodeEntityState.getId(), qrCodeEntityState.getInd(), qrCodeEntityState);
            }

        } else {
            mActivity.finish();
        }

    }

    private void fastAddEmp(QrCodeEntity qrCodeEntityState) {
        // The entity is stored before the request so that singContractSuccess can repeat this fast
        // add with the same data.
        signQrCodeEntity = qrCodeEntityState;
        showWaiteDialog();
        FastAddEmpToScheduling fastAddEmpToScheduling = new FastAddEmpToScheduling();
        fastAddEmpToScheduling.setIndustry(qrCodeEntityState.getInd());
        fastAddEmpToScheduling.setIndustryName(qrCodeEntityState.getName());
        fastAddEmpToScheduling.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
        // The request is flagged as coming from a scan and as needing a punch; industry, attribute
        // and settlement values are copied from the code.
        fastAddEmpToScheduling.setScan(true);
        fastAddEmpToScheduling.setSchedulingId(qrCodeEntityState.getId());
        fastAddEmpToScheduling.setNeedPunch(true);
        fastAddEmpToScheduling.setSyncBook(qrCodeEntityState.isSyncBook());
        FastAddEmpToScheduling.BindingAttr bindingAttr = new FastAddEmpToScheduling.BindingAttr();
        bindingAttr.setAttributeId(qrCodeEntityState.getAtt());
        bindingAttr.setAttributeName(qrCodeEntityState.getAttName());
        bindingAttr.setSettlementType(qrCodeEntityState.getSt());
        bindingAttr.setSettlementTypeName(qrCodeEntityState.getStName());
        bindingAttr.setSource(qrCodeEntityState.getSource());
        fastAddEmpToScheduling.setBindingAttr(bindingAttr);
        mPresenter.fastAddEmp(fastAddEmpToScheduling, qrCodeEntityState);
    }

    /**
     * Runs on the main thread when RxBus posts "sign_contract_success".
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@Tag("sign_contract_success")}, thread = EventThread.MAIN_THREAD)
    public void singContractSuccess(String contractId) {
        // A signed contract resumes whichever flow started it: quick customer binding for type
        // "12", otherwise the fast add using the entity stored by the task-add flow. bindQrCodeEntity
        // is set by both type "12" branches.
        if ("12".equals(qrCodeType)) {
            mPresenter.quickBindCustomer(bindQrCodeEntity.getCusId(), LoginUserManager.getInstance().getLoginUser().getTalentId());
        } else {
            fastAddEmp(signQrCodeEntity);
        }
    }

    @Override
    public boolean customerError(int code, String msg, Object entity) {
        mZBarView.startSpotAndShowRect();
        return super.customerError(code, msg, entity);
    }
}
