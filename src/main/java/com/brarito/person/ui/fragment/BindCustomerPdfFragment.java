/*
 * Shows a contract PDF in a WebView and runs the signing flow for a customer binding. Tapping the
 * sign button requests storage permission, and a full grant opens TalentSignActivity. A
 * "sign_contract" RxBus event carrying a SignContractRequest starts an upload of the signature
 * through the presenter. The presenter reports the uploaded path through imagePath, which sends
 * the signature update with customerId, attId and the talent id. signSuccess closes the host
 * activity and posts "sign_contract_success".
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.BindCustomerPdfControl;
import com.brarito.person.service.entity.SignContractRequest;
import com.brarito.person.service.persenter.BindCustomerPdfPresenter;
import com.brarito.person.ui.activity.TalentSignActivity;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.util.List;

public class BindCustomerPdfFragment extends BaseFragment<BindCustomerPdfPresenter> implements BindCustomerPdfControl.View {

    /**
     * Captured in setArguments and sent with the signature update in imagePath.
     */
    private String customerId;

    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Holds the "att_type" argument and is passed to updateSign together with customerId.
     */
    private String attId;

    public BindCustomerPdfFragment() {
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Arguments are copied into fields as soon as they are set, so the presenter callbacks can
        // use them later.
        customerId = args.getString("customer_id");
        attId = args.getString("att_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_customer_pdf;
    }


    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        // The click only asks for permission; opening the signing screen waits for
        // onPermissionsGranted.
        RxViewUtils.click(tvSign, o -> {
            PermissionUtils.request(BindCustomerPdfFragment.this, PermissionUtils.REQUEST_RW_EXTERNAL);
        });
        wv.setHorizontalScrollBarEnabled(false);
        wv.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = wv.getSettings();
        webSettings.setTextZoom(100);
        // The page loaded below is a local HTML asset that receives the PDF location in its
        // pdfpath query parameter, so scripting and web storage are switched on for that page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);// 开启DOM storage API 功能
        webSettings.setDatabaseEnabled(true);// 开启database storage API功能
        webSettings.setAppCacheEnabled(true);//开启Application Cache功能
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUserAgentString("");
        webSettings.setAllowFileAccess(true);
        // The PDF location is fixed here and does not depend on customerId or attId.
        String path = "file:///android_asset/mypdf.html?pdfpath=https://www.contracts.example/qiniusource/E9C8EA05900C499F9239C3DD352B86DB/自由职业者服务合作协议.pdf";
        wv.loadUrl(path);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // If any requested permission is refused, nothing happens and the user has to tap sign
        // again.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("path",  "");
        bundle.putBoolean("sing_contract",  true);
        ActivityUtils.switchTo(WCApplication.getInstance(), TalentSignActivity.class, bundle);
    }

    /**
     * Delivered on the main thread, so the dialog and presenter call below need no thread switch.
     */
    @Subscribe(tags = {@Tag("sign_contract")}, thread = EventThread.MAIN_THREAD)
    public void singContract(SignContractRequest request) {
        // An empty sign URL means no signature was captured, so the user is asked to sign and
        // nothing is uploaded.
        if (!TextUtils.isEmpty(request.getSignUrl())) {
            showWaiteDialog();
            mPresenter.uploadImage(request.getSignUrl());
        } else {
            ToastUtils.show("请签名");
        }
    }

    @Override
    public void imagePath(String path) {
        // The waiting dialog stays up through the update; in this class only signSuccess closes
        // it.
        showWaiteDialog();
        mPresenter.updateSign(customerId,attId,path, LoginUserManager.getInstance().getLoginUser().getTalentId());
    }

    @Override
    public void signSuccess() {
        closeWaiteDialog();
        getActivity().finish();
        // Other screens learn of the finished signing through this tag after this screen starts
        // closing.
        RxBus.get().post("sign_contract_success", "");
    }
}
