/*
 * Runs the welcome screen's startup requests, an app update check and an advertisement fetch, each
 * registered through add. The update check compares the installed version from EnvUtils with the
 * server's version part by part and tells the view whether an update is needed, while request
 * errors are reported separately.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.control.WelcomeControl;
import com.brarito.person.service.entity.AdvertisementEntity;
import com.brarito.person.service.entity.ApkUpdateEntity;
import com.brarito.person.util.EnvUtils;

import javax.inject.Inject;

public class WelcomePresenter extends RxPresenter<WelcomeControl.View> implements WelcomeControl.Presenter {

    @Inject
    public WelcomePresenter() {
    }

    @Override
    public void checkUpdate() {
        add(HttpRequestManager.getInstance().checkAppUpdate(new CommonSubscriber<ApkUpdateEntity>(mView) {

            @Override
            protected void onAnalysisNext(ApkUpdateEntity data) {
                // A missing reply, version, download URL or installed version leads to noUpdate,
                // so needUpdate is only called when a download URL is present.
                if (data == null) {
                    mView.noUpdate();
                } else {
                    String newVersion = data.getVersion();
                    String downloadUrl = data.getDownloadUrl();
                    String currentVersion = EnvUtils.getAppVersion();
                    if (newVersion == null || downloadUrl == null || currentVersion == null) {
                        mView.noUpdate();
                    } else {
                        // For example, current 1.2.9 against new 1.10.0 gives -1 because 2 is less
                        // than 10 numerically, so needUpdate is called.
                        int relate = compareVersion(currentVersion, newVersion);
                        if (relate < 0) {
                            mView.needUpdate(data);
                        } else {
                            mView.noUpdate();
                        }
                    }
                }

            }

            @Override
            protected void errorInfo(String errorMessage) {
                mView.checkError();
            }
        }));
    }

    @Override
    public void getAdvertisement() {
        add(HttpRequestManager.getInstance().getAdvertisement("2", new CommonSubscriber<AdvertisementEntity>(mView) {
            @Override
            protected void onAnalysisNext(AdvertisementEntity data) {
                mView.advertisementSuccess(data);
            }

            @Override
            protected void errorInfo(String errorMessage) {
                // The base class handling still runs before the view is told of the failure.
                super.errorInfo(errorMessage);
                mView.advertisementFail();
            }
        }));
    }

    /**
     * Returns -1, 0 or 1 as version1 is lower than, equal to or higher than version2, comparing
     * dot-separated parts as integers from the left and treating missing parts of the shorter
     * version as 0.
     */
    private int compareVersion(String version1, String version2) {
        // split takes a regular expression, so the dot must be escaped; an unescaped dot would
        // match every character.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");

        int length = Math.max(v1.length, v2.length);
        for (int i = 0; i < length; i++) {
            int num1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int num2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;
            if (num1 < num2) {
                return -1;
            } else if (num1 > num2) {
                return 1;
            }
        }
        // This is reached only when every part is equal. The versions then count as equal,
        // whichever string has more parts.
        return 0;
    }
}
