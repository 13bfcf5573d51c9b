/*
 * Handles the third step of identity certification: face-score checks, sending verified or
 * completed talent data, and a use-count update. upload1 uploads an image through the server, then
 * runs detectPic on the returned string. ccp reads the pass rate, gets an upload token, uploads
 * the file, builds a URL from the returned key, and calls ccp with the name, ID card number and
 * that URL. Each nested request is registered with add inside the previous callback, so steps run
 * strictly in order, and most failures end the chain through scoreFailed. No fields persist
 * between calls.
 */
package com.brarito.person.service.persenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.brarito.person.http.CommonExtraDataSubscriber;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.TalentVerified;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.Certification3Control;
import com.brarito.person.service.entity.CCPVO;
import com.brarito.person.service.entity.FaceScopeResult;
import com.brarito.person.service.entity.LocationInfo;
import com.brarito.person.service.entity.QiniuEntity;
import com.brarito.person.util.QiniuUtil;

import javax.inject.Inject;

import org.json.JSONObject;

public class Certification3Presenter extends RxPresenter<Certification3Control.View> implements Certification3Control.Presenter {

    @Inject
    public Certification3Presenter() {
    }

    @Override
    public void getRate() {
        // Reads the server parameter face_pass_rate_register and passes the raw string to the
        // view; it is logged but never parsed.
        add(HttpRequestManager.getInstance().getParamValue("face_pass_rate_register", new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String s) {
                Log.e("TAG", "当前分数要求：" + s);
                mView.rate(s);
            }
        }));
    }

    @Override
    public void upload1(String file) {
        add(HttpRequestManager.getInstance().uploadImage(file, new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String s) {
                // The string returned by the upload is both the detectPic input and the extra
                // value handed back with the score.
                add(HttpRequestManager.getInstance().detectPic(s, new CommonExtraDataSubscriber<FaceScopeResult, String>(mView, s) {
                    @Override
                    protected void onAnalysisNext(FaceScopeResult score, String s) {
                        mView.scoreResult(score, s);
                    }

                    @Override
                    protected void errorInfo(String message) {
                        // Detection errors forward the server message, while an upload error at
                        // the outer level shows a fixed retry message instead.
                        mView.scoreFailed(message);
                    }
                }));
            }

            @Override
            protected void errorInfo(String message) {
                mView.scoreFailed("图片上传失败，请重试");
            }
        }));
    }

    @Override
    public void talentVerified(TalentVerified talentVerified) {
        // Location is stored as JSON. When present, its latitude, longitude and address overwrite
        // those already on the request; when absent, the request goes out with whatever the caller
        // set.
        String location = LoginUserManager.getInstance().getLocation();
        if (!TextUtils.isEmpty(location)) {
            // Gson throws on malformed JSON, and the exception would leave this method before any
            // request is sent.
            LocationInfo locationInfo = new Gson().fromJson(location, LocationInfo.class);
            //经纬度
            talentVerified.setLatitude(locationInfo.getLatitude());
            talentVerified.setLongitude(locationInfo.getLongitude());
            talentVerified.setRegistAddress(locationInfo.getAddress());
        }

        // Success and failure use the same view callbacks as infoComplete, so the view cannot tell
        // the two requests apart by callback.
        add(HttpRequestManager.getInstance().calentVerified(talentVerified, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.talentVerifiedSuccess();
            }

            @Override
            protected void errorInfo(String message) {
                mView.talentVerifiedFailed(message);
            }
        }));
    }

    @Override
    public void infoComplete(TalentVerified talentVerified) {

        // Same callbacks as talentVerified, but no stored location is added to the request.
        add(HttpRequestManager.getInstance().talentInfoComplete(talentVerified, new CommonSubscriber<Object>(mView) {
            @Override
            protected void onAnalysisNext(Object o) {
                mView.talentVerifiedSuccess();
            }

            @Override
            protected void errorInfo(String message) {
                mView.talentVerifiedFailed(message);
            }
        }));
    }

    @Override
    public void addVerifiedCount(String id) {
        // Forwards the server's string reply on success and the server message on failure.
        add(HttpRequestManager.getInstance().addValueUseCount(id, new CommonSubscriber<String>(mView) {
            @Override
            protected void onAnalysisNext(String s) {
                mView.verifiedCount(s);
            }

            @Override
            protected void errorInfo(String message) {
                mView.verifiedCountFail(message);
            }
        }));
    }

    @Override
    public void ccp(String name, String idcard, String path) {
        // The pass rate reaches the view before the upload starts. path is carried as extra data
        // through each subscriber so the later steps can find the file.
        add(HttpRequestManager.getInstance().getParamValue("face_pass_rate_register", new CommonExtraDataSubscriber<String, String>(mView, path) {
            @Override
            protected void onAnalysisNext(String rate, String path) {
                mView.rate(rate);
                add(HttpRequestManager.getInstance().getQiniuToken(new CommonExtraDataSubscriber<QiniuEntity, String>(mView, path) {
                    @Override
                    protected void onAnalysisNext(QiniuEntity qiniuEntity, String path) {
                        // The upload finishes in this handler, outside the subscriber chain, and
                        // only then is the ccp request started.
                        QiniuUtil.getUploadManager().put(path, qiniuEntity.getFileName(), qiniuEntity.getUpToken(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {

                                if (info.isOK()) {
                                    // Example: a returned key "abc.jpg" gives the fixed CDN prefix
                                    // followed by abc.jpg.
                                    String url = "https://img-cdn.example/" + key;
                                    // The URL is carried as extra data so ccpResule receives it
                                    // alongside the result.
                                    CommonSubscriber<CCPVO> ccp = HttpRequestManager.getInstance().ccp(name, idcard, url, new CommonExtraDataSubscriber<CCPVO, String>(mView, url) {
                                        @Override
                                        protected void onAnalysisNext(CCPVO ccpvo, String s) {
                                            mView.ccpResule(ccpvo, s);
                                        }

                                        @Override
                                        protected void errorInfo(String message) {
                                            mView.scoreFailed(message);
                                        }
                                    });
                                    // The subscriber returned by ccp is registered with add like
                                    // every other request here.
                                    add(ccp);
                                } else {
                                    // A failed upload stops the chain with the fixed retry
                                    // message, and ccp is never called.
                                    mView.scoreFailed("图片上传失败，请重试");
                                }


                            }
                        }, null);
                    }

                    @Override
                    protected void errorInfo(String message) {
                        mView.scoreFailed(message);
                    }
                }));
            }

            @Override
            protected void errorInfo(String message) {
                // A failure to read the pass rate stops the chain before any token request or
                // upload.
                mView.scoreFailed(message);
            }
        }));
    }

}
