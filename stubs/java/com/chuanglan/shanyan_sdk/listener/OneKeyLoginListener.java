// Stand-in for the Shanyan one-key login SDK's OneKeyLoginListener (not served by any registry):
// gets the outcome of the one-key sign-in; on code 1000 the result is JSON with the token.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
