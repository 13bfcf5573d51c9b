/*
 * Drives the face check screen against the server and the Qiniu uploader. upload fetches an upload
 * token, sends the local file, deletes it after success and reports the hosted URL.
 * getTalentByIdCard loads a talent record and feeds its best frame, together with the caller's
 * picture, into faceCompare. faceCompare, addVerifiedCount and verifiedMobile each send one
 * request and pass the result or the error text to the matching view callback.
 */
package com.brarito.person.service.persenter;

import cn.qqtheme.framework.util.FileUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.AttFaceCheckControl;
import com.brarito.person.service.entity.FaceCompareRequest;
import com.brarito.person.service.entity.FaceCompareVO;
import com.brarito.person.service.entity.QiniuEntity;
import com.brarito.person.service.entity.TalentW;
import com.brarito.person.util.QiniuUtil;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 人脸核身
 */
public class AttFaceCheckPresenter extends RxPresenter<AttFaceCheckControl.View> implements AttFaceCheckControl.Presenter {

    @Inject
    public AttFaceCheckPresenter() {
    }

    @Override
    public void upload(String path) {
        // The path is handed over as extra data and comes back as localNat, so the upload uses the
        // file the caller named.
        add(HttpRequestManager.getInstance().getQiniuToken(new CommonExtraDataSubscriber<QiniuEntity, String>(mView, path) {
            @Override
            protected void onAnalysisNext(QiniuEntity qiniuEntity, String localNat) {
                // Uploads under the file name and token issued by the server; the final null
                // leaves upload options at their defaults.
                QiniuUtil.getUploadManager().put(localNat, qiniuEntity.getFileName(), qiniuEntity.getUpToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Stays empty when the upload fails, so uploadSuccess is still called, but
                        // with an empty string instead of a URL.
                        String imgpath = "";
                        // Only a successful upload deletes the local file; after a failure the
                        // file is kept.
                        if (info.isOK()) {
                            // The hosted address is the fixed CDN prefix plus the key the upload
                            // returned.
                            imgpath = "https://img.cdn.example/" + key;
                            //上传后删除
                            FileUtils.delete(localNat);
                        }
                        mView.uploadSuccess(imgpath);
                    }
                }, null);
            }

            @Override
            protected void errorInfo(String errorInfo) {
                // A token failure is reported through the same faceCompareFailed callback as a
                // failed comparison.
                mView.faceCompareFailed(errorInfo);
            }
        }));
    }

    @Override
    public void getTalentByIdCard(String idCard, String picPath, boolean isAliver) {
        add(HttpRequestManager.getInstance().getTalentByIdCard(idCard, new CommonSubscriber<TalentW>(mView) {
            @Override
            protected void onAnalysisNext(TalentW talentW) {
                // The caller's picture becomes pic1 and the record's best frame becomes pic2.
                faceCompare(picPath, talentW.getBestFrame(), isAliver);
            }
        }));
    }

    @Override
    public void faceCompare(String img1, String img2, boolean isAliver) {
        FaceCompareRequest mFaceCompareRequest = new FaceCompareRequest();
        mFaceCompareRequest.setPic1(img1);
        mFaceCompareRequest.setPic2(img2);
        add(HttpRequestManager.getInstance().comparePic(mFaceCompareRequest, new CommonSubscriber<FaceCompareVO>(mView) {
            @Override
            protected void onAnalysisNext(FaceCompareVO faceCompareVO) {
                mView.picCompare(faceCompareVO);
            }

            @Override
            protected void errorInfo(String errorInfo) {
                mView.faceCompareFailed(errorInfo);
            }
        }));
    }

    @Override
    public void addVerifiedCount(String idCard) {
        add(HttpRequestManager.getInstance().addValueUseCount(idCard, new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String count) {
                mView.verifiedCount(count);
            }

            @Override
            protected void errorInfo(String errorInfo) {
                mView.verifiedCountFail(errorInfo);
            }
        }));
    }

    @Override
    public void verifiedMobile(String serial, String code) {
        add(HttpRequestManager.getInstance().verifiedMobile(serial, code, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object data) {
                // The response body is ignored; the view only learns that the request succeeded.
                mView.verifiedMobileSuccess();
            }
        }));
    }
}
