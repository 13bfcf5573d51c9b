package com.brarito.person.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.interfaces.IPopListItem;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.MineControl;
import com.brarito.person.service.entity.CustomerInfoW;
import com.brarito.person.service.entity.PopEntity;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.persenter.MinePresenter;
import com.brarito.person.ui.activity.CertificationActivity;
import com.brarito.person.ui.activity.IncomeGroupActivity;
import com.brarito.person.ui.activity.MessageActivity;
import com.brarito.person.ui.activity.PayAccountActivity;
import com.brarito.person.ui.activity.PerfectUserInfoActivity;
import com.brarito.person.ui.activity.SettingActivity;
import com.brarito.person.ui.activity.SignContractRecordActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.BitmapUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * "Mine" tab: shows the logged-in user, the selected customer, the month's income and the unread
 * count, and refreshes them whenever the tab becomes visible.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineControl.View {


    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_company_icon)
    ImageView imgCompanyIcon;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_company)
    TextView tvPhoneCompany;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_phone_person_company_name)
    TextView tvPhonePersonCompanyName;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.fl_auth)
    FrameLayout flAuth;
    @BindView(R.id.fl_settings)
    FrameLayout flSettings;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    @BindView(R.id.fl_money)
    FrameLayout flMoney;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.fl_income_detail)
    LinearLayout llIncomeDetail;
    @BindView(R.id.fl_income_record)
    LinearLayout llIncomeRecord;
    @BindView(R.id.fl_contract)
    FrameLayout flContract;
    @BindView(R.id.fl_identity_info)
    FrameLayout flIdentityInfo;
    @BindView(R.id.tv_identity_state)
    TextView tvIdentityState;
    @BindView(R.id.fl_pay_account)
    FrameLayout flPayAccount;

    private SelectCompanyDialogFragment selectCompanyDialogFragment;

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void initData() {

        initView();

        initClick();

    }

    private void initClick() {
        RxViewUtils.click(flAuth, o -> {
            // Once certified, tapping the item does nothing.
            if (!LoginUserManager.getInstance().isCertification()) {
                ActivityUtils.switchTo(WCApplication.getInstance(), CertificationActivity.class);
            }
        });
        RxViewUtils.click(llRole, o -> {
            // Only certified users, those with a talentId, can switch customer; the list arrives
            // later through customerList.
            if (!TextUtils.isEmpty(LoginUserManager.getInstance().getLoginUser().getTalentId())) {
                showWaiteDialog();
                mPresenter.getCustomers();
            }
        });
        RxViewUtils.click(flMessage, o -> ActivityUtils.switchTo(WCApplication.getInstance(), MessageActivity.class));
        RxViewUtils.click(flContract, o -> {
            if (LoginUserManager.getInstance().isCertification()) {
                ActivityUtils.switchTo(WCApplication.getInstance(), SignContractRecordActivity.class);
            } else {
                showCertificationDialog();
            }
        });
        RxViewUtils.click(flIdentityInfo, o -> {
            if (LoginUserManager.getInstance().isCertification()) {
                // Only opens while the talent's isValidInfo is "0"; with any other value the tap
                // is ignored.
                if ("0".equals(LoginUserManager.getInstance().getLoginUser().getTalent().getIsValidInfo())) {
                    ActivityUtils.switchTo(WCApplication.getInstance(), PerfectUserInfoActivity.class);
                }
            } else {
                showCertificationDialog();
            }

        });
        RxViewUtils.click(flMoney, o -> {
            if (LoginUserManager.getInstance().isCertification()) {
                ActivityUtils.switchTo(WCApplication.getInstance(), IncomeGroupActivity.class);
            } else {
                showCertificationDialog();
            }
        });

        RxViewUtils.click(imgAvatar, o -> {
            ArrayList<PopEntity> list = new ArrayList<>();
            list.add(new PopEntity("1", "相册选取"));
            list.add(new PopEntity("2", "拍照"));
            ListDialogFragment normalDialogFragment = ListDialogFragment.newInstance(list);
            normalDialogFragment.setOnNormalDialogClicked(label -> {
                // Matches on the label text, so the cases must match the PopEntity labels above
                // exactly.
                switch (label) {
                    case "相册选取":
                        PermissionUtils.request(this, PermissionUtils.REQUEST_RW_EXTERNAL);
                        break;
                    case "拍照":
                        PermissionUtils.request(this, PermissionUtils.REQUEST_RW_CAMERA_EXTERNAL);
                        break;
                }
            });
            normalDialogFragment.show(getFragmentManager(), "NormalDialogFragment");
        });
        RxViewUtils.click(flSettings, o -> ActivityUtils.switchTo(WCApplication.getInstance(), SettingActivity.class));
        RxViewUtils.click(llIncomeDetail, o -> {
            if (LoginUserManager.getInstance().isCertification()) {
                Bundle bundle = new Bundle();
                // The "position" extra is the page of IncomeGroupActivity: 0 is record, 1 is detail.
                bundle.putInt("position", 1);
                ActivityUtils.switchTo(WCApplication.getInstance(), IncomeGroupActivity.class, bundle);
            } else {
                showCertificationDialog();
            }
        });
        RxViewUtils.click(llIncomeRecord, o -> {
            if (LoginUserManager.getInstance().isCertification()) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                ActivityUtils.switchTo(WCApplication.getInstance(), IncomeGroupActivity.class, bundle);
            } else {
                showCertificationDialog();
            }
        });
        RxViewUtils.click(flPayAccount, o -> {
            if (LoginUserManager.getInstance().isCertification()) {
                ActivityUtils.switchTo(WCApplication.getInstance(), PayAccountActivity.class);
            } else {
                showCertificationDialog();
            }
        });
    }

    private void showCertificationDialog() {
        NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance("实名认证提醒", "您还未实名认证，无法使用添加任务、签到、添加银行卡等功能，请尽快进行实名认证", "暂不需要", "去实名认证");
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
    }

    private void initView() {
        userDetail(LoginUserManager.getInstance().getLoginUser());
        customerInfo(LoginUserManager.getInstance().getCustomer());

        selectCompanyDialogFragment = new SelectCompanyDialogFragment();
        selectCompanyDialogFragment.setPopIitemSelected(new SelectCompanyDialogFragment.PopItemSelected() {
            @Override
            public void checked(IPopListItem data, int position) {
                // Posts the change before saving, so subscribers see the event before
                // getCustomer() returns the new customer.
                RxBus.get().post("new_customerinfo", "");
                LoginUserManager.getInstance().saveCustomer((CustomerInfoW) data);
                customerInfo((CustomerInfoW) data);
            }

            @Override
            public void dismiss() {
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Returns unless every requested permission was granted.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }

        // These are the permission request codes passed to PermissionUtils.request, not activity
        // request codes; 101 here means album, while CAMERA_REQUEST_CODE is also 101 in
        // onActivityResult.
        switch (requestCode) {
            case PermissionUtils.REQUEST_RW_EXTERNAL:
                BitmapUtils.startAlbum(this, ALBUM_REQUEST_CODE);
                break;
            case PermissionUtils.REQUEST_RW_CAMERA_EXTERNAL:
                // Sets the camera output path before the camera starts; the CAMERA_REQUEST_CODE
                // result later reads it back as the crop source.
                picPath = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";
                BitmapUtils.startCamera(picPath, this, CAMERA_REQUEST_CODE);
                break;

        }
    }


    /**
     * These fields are static and non-final; they must stay distinct from each other, or the
     * branches in onActivityResult would match the wrong result.
     */
    private static int CAMERA_REQUEST_CODE = 101;

    private static int ALBUM_REQUEST_CODE = 102;

    private static int CROP_REQUEST_CODE = 103;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private String picPath;

    private String newPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The three branches run as a chain: camera or album writes picPath, the crop writes
            // newPath, and the crop result uploads newPath.
            if (requestCode == CAMERA_REQUEST_CODE) {
                BitmapUtils.checkDir(BitmapUtils.SAVED_IMAGE_PATH_DIR);
                newPath = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";

                jumpCrop(picPath, newPath);
            } else if (requestCode == ALBUM_REQUEST_CODE) {
                picPath = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";

                // A null bitmap means the picked image could not be written to picPath, so the
                // crop is skipped.
                if (BitmapUtils.createBitmap(data, picPath) == null) {
                    return;
                }
                BitmapUtils.checkDir(BitmapUtils.SAVED_IMAGE_PATH_DIR);
                newPath = BitmapUtils.SAVED_IMAGE_PATH_DIR + System.currentTimeMillis() + ".jpg";
                jumpCrop(picPath, newPath);

            } else if (requestCode == CROP_REQUEST_CODE) {
                // picPath is switched to the cropped file so that updateAvatarSuccess loads the
                // image that was uploaded.
                picPath = newPath;
                mPresenter.updateAvatar(picPath);
            }
        }
    }

    private void jumpCrop(String oldPath, String newfile) {
        //选择图片后跳转到裁剪
        Intent innerIntent = new Intent("com.android.camera.action.CROP");
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果在Android7.0以上,使用FileProvider获取Uri
            fileUri = FileProvider.getUriForFile(getActivity(), "com.brarito.person.fileProvider", new File(oldPath));
            innerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(new File(oldPath));
        }
        innerIntent.setDataAndType(fileUri, "image/*");
        innerIntent.putExtra("crop", "true");    //调用Android原生裁剪
        innerIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file:///" + newfile));
        innerIntent.putExtra("aspectX", 1);
        innerIntent.putExtra("aspectY", 1);
        innerIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
        // 裁剪输出的宽高
        innerIntent.putExtra("outputX", 720);
        innerIntent.putExtra("outputY", 720);
        innerIntent.putExtra("scale", true);
        innerIntent.putExtra("scaleUpIfNeeded", true);
        // The crop result is read from the output file, not returned as a bitmap in the Intent
        // extras.
        innerIntent.putExtra("return-data", false);
        startActivityForResult(innerIntent, CROP_REQUEST_CODE);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pageCheck();
        }

    }

    private void pageCheck() {
        mPresenter.getUserDetail();
        mPresenter.unreadCount();
        if (!TextUtils.isEmpty(LoginUserManager.getInstance().getLoginUser().getTalentId())) {
            mPresenter.getCustomersBg();
        }
        if (LoginUserManager.getInstance().isCertification()) {
            mPresenter.monthIncome();
        } else {
            // Uncertified users get no income request; zero is shown locally instead.
            monthIncome("0.00");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        pageCheck();
    }


    @Override
    public void updateAvatarSuccess() {
        Glide.with(WCApplication.getInstance()).load(picPath).into(imgAvatar);
    }

    @Override
    public void userDetail(User user) {
        // An empty talentId means uncertified: the name becomes "工友" plus the last 4 digits of the
        // mobile, so a mobile shorter than 4 characters makes substring throw.
        if (TextUtils.isEmpty(user.getTalentId())) {
            tvAuth.setText("未认证");
            tvName.setText("工友" + user.getMobile().substring(user.getMobile().length() - 4));
        } else {
            tvAuth.setText("已认证");
            tvName.setText(user.getTalent().getRealName());
            tvIdentityState.setText("0".equals(user.getTalent().getIsValidInfo()) ? "待完善" : "已完善");
            // Once the info is complete, the identity row is hidden.
            flIdentityInfo.setVisibility("0".equals(user.getTalent().getIsValidInfo()) ? View.VISIBLE : View.GONE);
        }
        // With no customer the masked mobile takes the main line; otherwise the customer's short
        // name takes it and the masked mobile moves to the second line.
        if (LoginUserManager.getInstance().getCustomer() == null) {
            tvPhonePersonCompanyName.setText(EntityStringUtils.getString4Secret(user.getMobile()));
        } else {
            tvPhonePersonCompanyName.setText(LoginUserManager.getInstance().getCustomer().getShortName());
            tvPhoneCompany.setText(EntityStringUtils.getString4Secret(user.getMobile()));
        }
        Glide.with(this).load(user.getAvatar()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4))).into(imgAvatar);
    }

    private void customerInfo(CustomerInfoW data) {
        // A null url still goes to Glide, so with no customer the placeholder background is shown.
        String url = null;
        if (data == null) {
            tvPhoneCompany.setVisibility(View.GONE);
            imgCompanyIcon.setVisibility(View.GONE);
            imgMore.setVisibility(View.GONE);
            tvPhonePersonCompanyName.setText(EntityStringUtils.getString4Secret(LoginUserManager.getInstance()
                    .getLoginUser().getMobile()));

        } else {
            url = data.getBackground();
            tvPhoneCompany.setVisibility(View.VISIBLE);
            imgCompanyIcon.setVisibility(View.VISIBLE);
            imgMore.setVisibility(View.VISIBLE);
            // The short name is read from LoginUserManager, not from data; the two agree only when
            // data was saved as the customer first, as the dialog callback does.
            tvPhonePersonCompanyName.setText(LoginUserManager.getInstance().getCustomer().getShortName());
            tvPhoneCompany.setText(EntityStringUtils.getString4Secret(LoginUserManager.getInstance().getLoginUser()
                    .getMobile()));
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.person_bg);
        Glide.with(getContext()).load(url).apply(requestOptions).into(imgBg);

    }

    @Override
    public void monthIncome(String monthIncome) {
        monthIncome = EntityStringUtils.numberFormat00(monthIncome);
        tvMoney.setText(EntityStringUtils.createSpan(monthIncome, 32, 20));
    }

    @Override
    public void unreadCount(int value) {
        // INVISIBLE rather than GONE keeps the layout stable when the count is zero.
        tvCount.setVisibility(value > 0 ? View.VISIBLE : View.INVISIBLE);
        tvCount.setText(value + "");
    }

    @Override
    public void customerList(List<IPopListItem> list) {
        selectCompanyDialogFragment.setData(list);
        CustomerInfoW customerInfoW = LoginUserManager.getInstance().getCustomer();
        // A null id means nothing is preselected.
        selectCompanyDialogFragment.setDefaultSelectId(customerInfoW == null ? null : customerInfoW.getId());
        // showNow commits synchronously, so calling it again before the dialog is dismissed would
        // add the same fragment twice.
        selectCompanyDialogFragment.showNow(getFragmentManager(), "selectCompanyDialogFragment");
    }

    @Override
    public void customerBg(CustomerInfoW customerInfoW) {
        customerInfo(customerInfoW);
    }
}
