/*
 * Collects a user's name, ID number and photos of both ID card sides, then hands them to the next
 * verification step. Tapping a photo tile records in isFace which side is being replaced and asks
 * for camera or storage permission; onPermissionsGranted opens the camera or album.
 * onActivityResult builds a bitmap and passes the file path to the presenter. The presenter
 * answers through uploadFace and uploadNat, and a face upload is followed by recognition that
 * fills both text fields. checkSuccess packs everything into a TalentVerified and asks the host
 * activity to switch to CertificationActivity.TYPE_3.
 */
package com.brarito.person.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.http.TalentVerified;
import com.brarito.person.interfaces.ISwitchFragmentListener;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.Certification1Control;
import com.brarito.person.service.entity.IDCardEntity;
import com.brarito.person.service.persenter.Certification1Presenter;
import com.brarito.person.ui.activity.AttFaceCheckActivity;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.view.NormalToolbar;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.BitmapUtils;
import com.brarito.person.util.DataCheckUtils;
import com.brarito.person.util.DisplayUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.util.List;

public class Certification1Fragment extends BaseFragment<Certification1Presenter> implements Certification1Control.View {
    @BindView(R.id.toolbar)
    NormalToolbar toolbar;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.edt_name)
    EditText etName;
    @BindView(R.id.edt_idcard)
    EditText etIdCard;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set from the recognition result and cleared whenever a new face image arrives.
     */
    protected IDCardEntity idCardEntity;
    @BindView(R.id.ll_pic_req)
    LinearLayout llPickReq;
    /**
     * Local file paths for each side, set before the camera starts or when an album result
     * arrives, then read in onActivityResult.
     */
    String picNatPath = "";
    String picFacePath = "";
    /**
     * Upload results for each side, stored even when empty, and copied into TalentVerified by
     * checkSuccess.
     */
    String picFaceUrl = "";
    String picNatUrl = "";
    @BindView(R.id.ll_idcard_info)
    LinearLayout llIdCardInfo;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    /**
     * Display bitmaps, put on screen only after the matching upload (nat) or recognition (face)
     * succeeds.
     */
    Bitmap faceBitmap = null;
    Bitmap natBitmap = null;
    @BindView(R.id.tv_nat)
    TextView tvNat;
    @BindView(R.id.ll_nat)
    LinearLayout llNat;
    @BindView(R.id.img_nat)
    ImageView imgNat;
    /**
     * Passed to startCamera and startAlbum and matched in onActivityResult. Both sides share these
     * codes, so isFace decides which side a result belongs to.
     */
    public static int CAMERA_REQUEST_CODE = 101;
    public static int ALBUM_REQUEST_CODE = 102;
    /**
     * Set by whichever picker was used last, and not changed by the camera or album round trip, so
     * onActivityResult still knows which side the result is for.
     */
    private boolean isFace;
    /**
     * Used by checkSuccess to move to the next step and null-checked there.
     */
    ISwitchFragmentListener switchFragmentListener;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_certification_1;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        // The host activity must implement ISwitchFragmentListener, or this cast throws
        // ClassCastException.
        switchFragmentListener = (ISwitchFragmentListener) mActivity;
        initView();
    }

    protected void initView() {
        RxViewUtils.click(llFace, o -> {
            selectDialogFace();
        });
        RxViewUtils.click(llNat, o -> {
            selectDialog();
        });

        RxViewUtils.click(tvSubmit, o -> {
            // Checks run in order and stop at the first failure with a toast: empty name,
            // non-Chinese name, empty ID number, invalid ID number.
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.show("姓名不能为空");
                return;
            }
            if (!DataCheckUtils.chineseName(etName.getText().toString())) {
                ToastUtils.show("姓名只能是中文");
                return;
            }
            if (TextUtils.isEmpty(etIdCard.getText().toString())) {
                ToastUtils.show("身份证不能为空");
                return;
            }

            // Spaces are stripped before validating and sending, so "1234 5678" is checked as
            // "12345678"; checkSuccess and onConfirm2 strip the same way.
            String idCard = etIdCard.getText().toString().replace(" ", "");

            if (!DataCheckUtils.checkIdCard(idCard)) {
                ToastUtils.show("请输入正确的身份证号");
                return;
            }
            showWaiteDialog();
            mPresenter.checkIdCard(idCard);
        });

        toolbar.setOnTextClickListener(() -> {
            getActivity().finish();
        });

        SpannableString hintName = new SpannableString("拍摄时确保身份证边框完整，字体清晰，亮度均匀");
        // Characters 0 to 7 of the hint get colour c3 and the rest c6.
        hintName.setSpan(new ForegroundColorSpan(WCApplication.getInstance().getWColor(R.color.c3)), 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        hintName.setSpan(new ForegroundColorSpan(WCApplication.getInstance().getWColor(R.color.c6)), 8, hintName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTip.setText(hintName);
    }


    /**
     * Resets both tiles to their placeholders and forgets the local paths; uploaded URLs, bitmaps
     * and isFace are left as they are.
     */
    public void cleanData() {
        picFacePath = null;
        picNatPath = null;
        tvFace.setText("上传人像面");
        tvNat.setText("上传国徽面");
        imgFace.setImageResource(R.mipmap.avatar_img);
        imgNat.setImageResource(R.mipmap.badge_img);
        imgFace.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c9));
        imgNat.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c9));
    }

    /**
     * Matches selectDialogFace except that it marks the nat side (isFace false).
     */
    private void selectDialog() {
        SelectPicDialogFragment selectPicDialog = SelectPicDialogFragment.newInstance();
        selectPicDialog.setOnSelectPicDialogListener((tag) -> {
            selectPicDialog.dismiss();
            isFace = false;
            // Tag 1 leads to the camera and tag 2 to the album; any other tag just closes the
            // picker.
            switch (tag) {
                case 1:
                    PermissionUtils.request(Certification1Fragment.this, PermissionUtils.REQUEST_RW_CAMERA_EXTERNAL);
                    return;
                case 2:
                    PermissionUtils.request(Certification1Fragment.this, PermissionUtils.REQUEST_RW_EXTERNAL);
                    return;
            }
        });
        selectPicDialog.show(getFragmentManager(), "SelectPicDialogFragment");
    }

    private void selectDialogFace() {
        SelectPicDialogFragment selectPicDialog = SelectPicDialogFragment.newInstance();
        selectPicDialog.setOnSelectPicDialogListener((tag) -> {
            selectPicDialog.dismiss();
            isFace = true;
            switch (tag) {
                case 1:
                    PermissionUtils.request(Certification1Fragment.this, PermissionUtils.REQUEST_RW_CAMERA_EXTERNAL);
                    return;
                case 2:
                    PermissionUtils.request(Certification1Fragment.this, PermissionUtils.REQUEST_RW_EXTERNAL);
                    return;
            }
        });
        selectPicDialog.show(getFragmentManager(), "SelectPicDialogFragment");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous image, path and URL.
        if (resultCode == Activity.RESULT_OK) {
            //region 选择头像
            if (isFace) {
                // The face tile returns to its placeholder, and the old recognition and presenter
                // face URL are cleared, so the tile stays blank unless the new upload and
                // recognition succeed.
                tvFace.setText("上传人像面");
                imgFace.setImageResource(R.mipmap.avatar_img);
                imgFace.setBackgroundColor(WCApplication.getInstance().getWColor(R.color.c9));
                // Restores the 20dp placeholder padding that faceSuccess removes.
                final int padding = DisplayUtils.dp2px(getActivity(), 20f);
                imgFace.setPadding(padding, padding, padding, padding);
                faceBitmap = null;
                idCardEntity = null;
                mPresenter.clearFaceUrl();
                // A camera result is read from the path chosen in onPermissionsGranted; an album
                // result gets a new SAVED_IMAGE_PATH_DIR + <millis>.jpg path that
                // createBitmap(data, path) is given.
                if (requestCode == CAMERA_REQUEST_CODE) {
                    //拍摄头像
                    faceBitmap = BitmapUtils.createBitmap(picFacePath);
                } else if (requestCode == ALBUM_REQUEST_CODE) {
                    //相册选择头像
                    picFacePath = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";
                    faceBitmap = BitmapUtils.createBitmap(data, picFacePath);
                }
                mPresenter.getQiniuTokenFace(picFacePath);
            } else {
                //region 选择证件
                natBitmap = null;
                mPresenter.clearNatUrl();
                if (requestCode == CAMERA_REQUEST_CODE) {
                    //拍摄证件
                    natBitmap = BitmapUtils.createBitmap(picNatPath);
                } else if (requestCode == ALBUM_REQUEST_CODE) {
                    //相册选择证件
                    picNatPath = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";
                    natBitmap = BitmapUtils.createBitmap(data, picNatPath);
                }
                mPresenter.getQiniuToken(picNatPath);
            }
            //endregion
        }
    }

    @Override
    public void onPermissionsGranted(final int requestCode, @NonNull List<String> perms) {
        // A partial grant stops here, and the user has to pick a source again.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            //权限获取不全，处理事件
            return;
        }
        switch (requestCode) {
            case PermissionUtils.REQUEST_RW_CAMERA_EXTERNAL:
                // The path is chosen before the camera starts because the camera writes to it and
                // onActivityResult later reads it back from picFacePath or picNatPath.
                String picName = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";
                if (isFace) {
                    picFacePath = picName;
                    //进行拍照处理处理完成后回调 onActivityResult()
                    BitmapUtils.startCamera(picName, Certification1Fragment.this, CAMERA_REQUEST_CODE);
                } else {
                    picNatPath = picName;
                    //进行拍照处理处理完成后回调 onActivityResult()
                    BitmapUtils.startCamera(picName, Certification1Fragment.this, CAMERA_REQUEST_CODE);
                }
                break;
            case PermissionUtils.REQUEST_RW_EXTERNAL:
                // The album launch ignores isFace; the side is resolved when the result comes
                // back.
                BitmapUtils.startAlbum(Certification1Fragment.this, ALBUM_REQUEST_CODE);
                break;
            default:
                break;
        }
    }


    @Override
    public void uploadFace(String path) {
        // The URL is stored before the empty check, so a failed upload leaves picFaceUrl empty and
        // the face tile unchanged.
        this.picFaceUrl = path;
        closeWaiteDialog();
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("图片上传失败");
            return;
        }
        // The face tile is updated only after recognition succeeds, in idCardRecognieSuccess.
        mPresenter.idCardRecognie(picFaceUrl);
    }

    @Override
    public void idCardBackRecognieSuccess(boolean success) {
    }

    @Override
    public void uploadNat(String path) {
        closeWaiteDialog();
        this.picNatUrl = path;
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("图片上传失败");
            return;
        }
        // The nat tile shows the new bitmap only after a successful upload.
        natSuccess();
    }

    protected void natSuccess() {
        tvNat.setText("重新上传");
        // Clearing background and padding turns the tile from its placeholder look into the full
        // photo.
        imgNat.setBackgroundResource(0);
        imgNat.setPadding(0, 0, 0, 0);
        imgNat.setImageBitmap(natBitmap);
    }

    @Override
    public void idCardRecognieSuccess(IDCardEntity entity) {
        closeWaiteDialog();
        idCardEntity = entity;
        // Recognized values overwrite whatever the user typed.
        etName.setText(entity.getName());
        etIdCard.setText(entity.getId());
        faceSuccess();
    }

    protected void faceSuccess() {
        tvFace.setText("重新上传");
        imgFace.setBackgroundResource(0);
        imgFace.setPadding(0, 0, 0, 0);
        imgFace.setImageBitmap(faceBitmap);
    }

    @Override
    public boolean customerError(int code, String message, Object data) {
        // Code 13012 continues as a passed check with type 2, and 1301 offers a choice dialog.
        // Other codes return false, leaving the error to the caller's default handling.
        switch (code) {
            case 13012:
                checkSuccess(2);
                return true;
            case 1301:
                // The first button finishes this screen and starts re-login. The second opens
                // AttFaceCheckActivity with type 1, the stripped ID number and alive set to true.
                SingleMessageDialogFragment dialog = SingleMessageDialogFragment.newInstance("身份信息已注册", message, "使用原手机号登录", "更新登录手机号");
                dialog.setOnNormalDialogClicked(new SingleMessageDialogFragment.OnNormalDialogClicked() {
                    @Override
                    public void onConfirm() {
                        getActivity().finish();
                        LoginUserManager.getInstance().reLogin(getActivity());
                    }

                    @Override
                    public void onConfirm2() {
                        //跳转到实名认证
                        String idCard = etIdCard.getText().toString().replace(" ", "");
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("id_card", idCard);
                        bundle.putBoolean("alive", true);
                        ActivityUtils.switchTo(WCApplication.getInstance(), AttFaceCheckActivity.class, bundle);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show(getFragmentManager(), "exits");
                return true;
            default:
                return false;
        }
    }

    @Override
    public void completeSuccess() {
    }

    @Override
    public void checkSuccess(int typ) {
        // typ is passed on unchanged under "type", for example 2 when reached from error 13012.
        // The name is trimmed and the ID number has its spaces removed.
        String idCard = etIdCard.getText().toString().replace(" ", "");
        TalentVerified talentVerified = new TalentVerified();
        talentVerified.setIdCard(idCard);
        talentVerified.setRealName(etName.getText().toString().trim());
        talentVerified.setIdCardNegative(picNatUrl);
        talentVerified.setIdCardPositive(picFaceUrl);
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", talentVerified);
        bundle.putInt("type", typ);

        if (switchFragmentListener != null) {
            switchFragmentListener.switchFragment(CertificationActivity.TYPE_3, bundle);
        }
    }
}
