/*
 * Screen for binding or replacing a bank card for the logged-in user. The bank is picked in
 * BankListActivity and comes back over RxBus under "bank_check" into skill, which stores it. The
 * card number is typed, or filled from a photo: the camera icon opens a two-item chooser, and a
 * granted permission starts the camera or the album. onActivityResult then decodes the image off
 * the main thread and hands the file path to the presenter for recognition, which answers in
 * bankCardRecognieSuccess. The add button validates the form, builds an AccountBank from it and
 * the login user, and the presenter reports back through addSuccess.
 */
package com.brarito.person.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jakewharton.rxbinding2.view.RxView;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.BankCardAddControl;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.entity.BankCardEntity;
import com.brarito.person.service.entity.DictionaryVO;
import com.brarito.person.service.entity.PopEntity;
import com.brarito.person.service.persenter.BankCardAddPresenter;
import com.brarito.person.ui.activity.BankListActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.BitmapUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BankCardAddFragment extends BaseFragment<BankCardAddPresenter> implements BankCardAddControl.View {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.edt_bank)
    EditText edtBank;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    /**
     * Taken from the "id" argument. Empty means a new card; otherwise it is the record being
     * replaced and is sent as the AccountBank id.
     */
    private String bindId;
    public String type;
    /**
     * Written only by skill and read when the add button builds the request.
     */
    private DictionaryVO bank;
    private String newPath;
    /**
     * Checked in uploadCard so the chooser is not reopened while this flag is set.
     */
    private boolean isCompressing;
    /**
     * Image file path. For the camera it is set before launch so the result handler can read it;
     * for the album it is set when the result arrives.
     */
    private String picPath;
    private boolean isUploading = false;

    /**
     * Passed to startCamera and startAlbum, and matched again in onActivityResult to decide how to
     * decode the image.
     */
    public static final int CAMERA_REQUEST_CODE = 102;
    public static final int ALBUM_REQUEST_CODE = 103;


    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bindId = bundle.getString("id");
        }
        // The title follows bindId, the same value that decides between add and replace.
        tvTitle.setText(TextUtils.isEmpty(bindId) ? "添加银行卡" : "更换银行卡");
        // throttleFirst keeps the first click and drops others within 500 ms, so clicks at 0, 200
        // and 600 ms give two calls.
        RxView.clicks(imgCamera).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            uploadCard();
        });
        RxView.clicks(tvAdd).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Each empty-field check shows a toast and returns before the wait dialog appears, so
            // no request is sent.
            if (TextUtils.isEmpty((tvBank.getText().toString()))) {
                ToastUtils.show("银行不能为空");
                return;
            }
            if (TextUtils.isEmpty(edtBank.getText())) {
                ToastUtils.show("银行卡号不能为空");
                return;
            }
            showWaiteDialog();
            AccountBank accountBank = new AccountBank();
            accountBank.setId(bindId);
            // The numeric user id becomes a string by concatenation.
            accountBank.setUserId(LoginUserManager.getInstance().getLoginUser().getUserId() + "");
            accountBank.setCardNumber(edtBank.getText().toString());
            accountBank.setBankName(bank.getDicName());
            accountBank.setBankCode(bank.getDicVal());
            accountBank.setIdCard(LoginUserManager.getInstance().getLoginUser().getTalent().getIdCard());
            accountBank.setRealName(LoginUserManager.getInstance().getLoginUser().getTalent().getRealName());
            accountBank.setType("1");
            mPresenter.addCard(accountBank);
        });
        RxView.clicks(llBank).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Opens the bank list with the application context; the choice returns through skill,
            // not through an activity result.
            ActivityUtils.switchTo(WCApplication.getInstance(), BankListActivity.class);
        });
        tvName.setText(LoginUserManager.getInstance().getLoginUser().getTalent().getRealName());
        tvIdcard.setText(LoginUserManager.getInstance().getLoginUser().getTalent().getIdCard());
    }

    /**
     * Receives the bank that BankListFragment posts under the same tag, on the main thread, so it
     * can write to tvBank.
     */
    @Subscribe(tags = {@Tag("bank_check")}, thread = EventThread.MAIN_THREAD)
    public void skill(DictionaryVO bank) {
        this.bank = bank;
        tvBank.setText(bank.getDicName());
    }

    private void showDialog() {
        ArrayList<PopEntity> popEntities = new ArrayList<>();
        popEntities.add(new PopEntity("1", "拍照上传"));
        popEntities.add(new PopEntity("2", "相册上传"));
        ListDialogFragment fragment = ListDialogFragment.newInstance(popEntities);
        // Items are matched by their label text, so these labels and the ones added above must
        // stay identical.
        fragment.setOnNormalDialogClicked(msg -> {
            switch (msg) {
                case "拍照上传":
                    // The grant arrives in onPermissionsGranted with this same request code, which
                    // picks camera or album there.
                    PermissionUtils.request(BankCardAddFragment.this, PermissionUtils.REQUEST_RW_CAMERA_EXTERNAL);
                    break;
                case "相册上传":
                    PermissionUtils.request(BankCardAddFragment.this, PermissionUtils.REQUEST_RW_EXTERNAL);
                    break;
            }
        });
        fragment.show(getFragmentManager(), "NormalDialogFragment");
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Continues only when every requested permission is granted.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }
        switch (requestCode) {
            case PermissionUtils.REQUEST_RW_EXTERNAL:
                BitmapUtils.startAlbum(BankCardAddFragment.this, ALBUM_REQUEST_CODE);
                break;
            case PermissionUtils.REQUEST_RW_CAMERA_EXTERNAL:
                // The timestamp-named path is stored first because the camera writes to it and
                // onActivityResult reads it back.
                picPath = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";
                BitmapUtils.startCamera(picPath, BankCardAddFragment.this, CAMERA_REQUEST_CODE);
                break;
        }
    }

    @Override
    public boolean customerError(int code, String msg, Object obj) {
        return super.customerError(code, msg, obj);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Decoding runs on an io thread, and the result is observed on the main thread so the
            // dialog and presenter call happen there.
            Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                Bitmap bitmap = null;

                if (requestCode == CAMERA_REQUEST_CODE) {
                    bitmap = BitmapUtils.createBitmap(picPath);
                } else if (requestCode == ALBUM_REQUEST_CODE) {
                    picPath = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";
                    bitmap = BitmapUtils.createBitmap(data, picPath);
                }
                // With no bitmap the stream goes to the error path, whose handler is empty, so no
                // wait dialog and no recognition follow.
                if (bitmap == null) {
                    emitter.onError(null);
                } else {
                    emitter.onNext(bitmap);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Bitmap bitmap) {
                    showWaiteDialog();
                    // The presenter gets the file path; the bitmap only confirms that the file
                    // decoded.
                    mPresenter.bankCardRecognie(picPath);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    /**
     * Entry point for the camera icon: blocked while compressing, toasts while uploading,
     * otherwise shows the source chooser.
     */
    private void uploadCard() {
        if (isCompressing) {
            return;
        }
        if (isUploading) {
            ToastUtils.show("正在上传");
            return;
        }
        showDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_add;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void addSuccess() {
        ToastUtils.show("绑定成功");
        // After a successful bind the host activity closes.
        getActivity().finish();
    }

    @Override
    public void bankCardRecognieSuccess(BankCardEntity data) {
        // Only fills the number field, which the user can still edit before pressing add.
        edtBank.setText(data.getCardNo());
    }
}
