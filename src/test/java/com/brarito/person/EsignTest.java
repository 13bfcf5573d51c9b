/*
 * Opens the e-sign SDK's H5 page on a page served by the backend and checks that the exception
 * layout shows in place of the web view. It then checks that the SDK's finish call closes that
 * page from outside the activity.
 */
package com.brarito.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belretra.esignsdk.EsignSdk;
import com.belretra.esignsdk.h5.H5Activity;

import org.junit.Test;

public class EsignTest extends BackendTestBase {

    @Test
    public void theSigningPageStopsAtTheLicenceCheckAndClosesFromTheApp() {
        loginAsWorker();
        Activity main = startApp();
        EsignSdk.getInstance().startH5Activity(main, backend.url() + "files/esign-30002.html");
        H5Activity h5 = follow(main);

        waitFor(() -> h5.findViewById(R.id.ll_exception).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, h5.findViewById(R.id.webview).getVisibility());

        EsignSdk.getInstance().finishH5Activity();
        waitFor(h5::isFinishing);
        assertTrue(h5.isFinishing());
    }
}
