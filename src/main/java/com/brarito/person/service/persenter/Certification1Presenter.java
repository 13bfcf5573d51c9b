/*
 * Drives the first step of identity certification: uploading two photos, reading the ID card front
 * and back, checking for duplicates, and submitting the two photo URLs. Each upload method caches
 * its resulting URL in a field. While that field is non-empty, the upload is skipped and the
 * cached URL is handed to the view at once. clearNatUrl and clearFaceUrl empty a field so the next
 * call uploads again. completeUserInfo sends whatever both fields hold when it is called, so it
 * belongs after both uploads.
 */
package com.brarito.person.service.persenter;

import android.text.TextUtils;

import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.Certification1Control;
import com.brarito.person.service.entity.IDCardEntity;
import com.brarito.person.service.entity.QiniuEntity;
import com.brarito.person.util.QiniuUtil;

import javax.inject.Inject;

public class Certification1Presenter extends RxPresenter<Certification1Control.View> implements Certification1Control.Presenter {

    @Inject
    public Certification1Presenter() {
    }

    /**
     * URLs from the last uploads. Each is null before its first upload and empty after a failed
     * upload or a clear, and in both states the next upload call goes to the network.
     */
    private String faceUrl;
    private String natUrl;

    @Override
    public void getQiniuToken(String filePath) {
        mView.showWaiteDialog();
        if (TextUtils.isEmpty(natUrl)) {
            // Fetches an upload token and carries filePath through the subscriber, so the callback
            // knows which file to send.
            add(HttpRequestManager.getInstance().getQiniuToken(new CommonExtraDataSubscriber<QiniuEntity, String>(mView, filePath, false) {
                @Override
                protected void onAnalysisNext(QiniuEntity qiniuEntity, String filePath) {
                    // The upload result arrives in this lambda. On success the URL is a fixed CDN
                    // prefix plus the returned key; on failure the field is emptied so a later
                    // call retries.
                    QiniuUtil.getUploadManager().put(filePath, qiniuEntity.getFileName(), qiniuEntity.getUpToken(), (key, info, res) -> {
                        if (info.isOK()) {
                            natUrl = "https://img-cdn.example/" + key;
                        } else {
                            natUrl = "";
                        }
                        // The lambda runs outside the subscriber, so mView is null-checked first.
                        // A failed upload still calls uploadNat, passing an empty string.
                        if (mView != null) {
                            mView.uploadNat(natUrl);
                        }
                    }, null);
                }
            }));
        } else {
            // Reuses the cached URL without a token request or an upload.
            mView.uploadNat(natUrl);
        }

    }

    @Override
    public void getQiniuTokenFace(String filePath) {
        mView.showWaiteDialog();
        if (TextUtils.isEmpty(faceUrl)) {
            // Same token-then-upload flow as getQiniuToken, but it fills faceUrl and reports
            // through uploadFace.
            add(HttpRequestManager.getInstance().getQiniuToken(new CommonExtraDataSubscriber<QiniuEntity, String>(mView, filePath, false) {
                @Override
                protected void onAnalysisNext(QiniuEntity qiniuEntity, String filePath) {
                    QiniuUtil.getUploadManager().put(filePath, qiniuEntity.getFileName(), qiniuEntity.getUpToken(), (key, info, res) -> {
                        if (info.isOK()) {
                            // Same URL rule: CDN prefix plus key on success, empty string on
                            // failure.
                            faceUrl = "https://img-cdn.example/" + key;
                        } else {
                            faceUrl = "";
                        }
                        if (mView != null) {
                            mView.uploadFace(faceUrl);
                        }
                    }, null);
                }
            }));
        } else {
            // Reuses the cached face URL without uploading.
            mView.uploadFace(faceUrl);
        }
    }

    @Override
    public void idCardRecognie(String data) {
        mView.showWaiteDialog();
        add(HttpRequestManager.getInstance().idCardRecognie(data, new CommonSubscriber<IDCardEntity>(mView) {
            @Override
            protected void onAnalysisNext(IDCardEntity idCardEntity) {
                mView.idCardRecognieSuccess(idCardEntity);
            }
        }));
    }

    @Override
    public void idCardBackRecognie(String data) {
        mView.showWaiteDialog();
        add(HttpRequestManager.getInstance().idCardBackRecognie(data, new CommonSubscriber<IDCardEntity>(mView) {
            @Override
            protected void onAnalysisNext(IDCardEntity idCardEntity) {
                // Reports only whether recognition found a non-empty expiry date; a null result
                // counts as false.
                mView.idCardBackRecognieSuccess(idCardEntity != null && !TextUtils.isEmpty(idCardEntity.getExpireDate()));
            }
        }));
    }

    @Override
    public void completeUserInfo() {
        mView.showWaiteDialog();
        // Sends the current face and nat URLs; either one may be null or empty if its upload has
        // not run or has failed.
        add(HttpRequestManager.getInstance().completeUserInfo(faceUrl, natUrl, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.completeSuccess();
            }
        }));
    }

    @Override
    public void checkIdCard(String idCard) {
        // Unlike the other requests, this one does not show the wait dialog first.
        add(HttpRequestManager.getInstance().idCardDuplicateCheck(idCard, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                // Any successful reply is reported as 1, and the reply body is ignored.
                mView.checkSuccess(1);
            }
        }));
    }

    @Override
    public void clearNatUrl() {
        // Empty, like null, passes TextUtils.isEmpty, so the next getQiniuToken call uploads
        // again.
        natUrl = "";
    }

    @Override
    public void clearFaceUrl() {
        faceUrl = "";
    }
}
