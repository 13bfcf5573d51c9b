/*
 * Reuses the identity card upload and recognition flow of Certification1Fragment to complete an
 * existing user's profile. initData shows the picture-picking section, hides the card detail
 * section and relabels the submit button. The overridden callbacks add a check that the recognized
 * card belongs to the logged-in user. Submit reaches completeUserInfo only when the face side has
 * a picture URL and a matching recognized card and the emblem side has a URL. completeSuccess then
 * closes the host activity.
 */
package com.brarito.person.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.entity.IDCardEntity;
import com.brarito.person.service.persenter.Certification1Presenter;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

public class PerfectUserInfoFragment extends Certification1Fragment {
    @Override
    public void initData() {
        initView();
        llPickReq.setVisibility(View.VISIBLE);
        llIdCardInfo.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        tvSubmit.setText("确认提交");
        RxViewUtils.click(tvSubmit,aVoid -> {
            if(TextUtils.isEmpty(picFaceUrl)||idCardEntity==null){
                ToastUtils.show("身份证人像面不能为空");
                return;
            }
            if(TextUtils.isEmpty(picNatUrl)){
                ToastUtils.show("身份证国徽面不能为空");
                return;
            }
            ((Certification1Presenter) mPresenter).completeUserInfo();
        });
    }

    @Override
    public void idCardRecognieSuccess(IDCardEntity idCardEntity) {
        this.idCardEntity = idCardEntity;
        // The recognized card number must equal the ID number stored on the logged-in talent; any
        // difference is treated as another person's card.
        if(LoginUserManager.getInstance().getLoginUser().getTalent().getIdCard().equals(idCardEntity.getId())){
            faceSuccess();
        }else {
            // On a mismatch the entity is cleared, so submit fails the face-side check.
            this.idCardEntity = null;
            closeWaiteDialog();
            ToastUtils.show("该身份证非本人，请重新上传");
        }
    }

    @Override
    public void uploadNat(String picUrl) {
        closeWaiteDialog();
        picNatUrl = picUrl;
        if(TextUtils.isEmpty(picNatUrl)){
            ToastUtils.show("图片上传失败");
            return;
        }
        mPresenter.idCardBackRecognie(picNatUrl);
    }

    @Override
    public void idCardBackRecognieSuccess(boolean success) {
        if(success){
            natSuccess();
        }else {
            // Clearing the URL after a failed back-side check makes submit stop at the emblem-side
            // check until a new picture passes.
            picNatUrl = null;
            ToastUtils.show("请上传正确的身份证正/反面");
        }
    }

    @Override
    public void completeSuccess() {
        ToastUtils.show("身份信息完善成功");
        getActivity().finish();
    }
}
