// Stand-in for the Shanyan one-key login SDK's OpenLoginAuthListener (not served by any registry):
// told whether the sign-in page opened (code 1000) or not.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
