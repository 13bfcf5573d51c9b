/*
 * Logs a user in with a password or a one-tap token. Each flow calls the login endpoint, and only
 * on success requests the user's base info, running on an IO thread and delivering on the main
 * thread. A returned user is saved, a patch update check starts, the push alias is set to the
 * login name, and a login success event goes out on the bus. The password flow also keeps a count
 * of failed password attempts.
 */
package com.brarito.person.service.persenter;

import cn.jpush.android.api.JPushInterface;

import com.hwangjr.rxbus.RxBus;
import com.tinkerpatch.sdk.TinkerPatch;
import com.brarito.person.WCApplication;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.LoginRequest;
import com.brarito.person.http.LoginSubscriber;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.LoginControl;
import com.brarito.person.service.entity.HttpResult;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.exception.WcRuntimeException;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginControl.View> implements LoginControl
        .Presenter {

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void login(LoginRequest request) {
        // A failed login becomes a stream error with the server's message, so base info is
        // requested only after success and the subscriber gets the error otherwise.
        add(HttpRequestManager.getInstance().loginPwd(request).flatMap(new Function<HttpResult<Object>,
                Flowable<HttpResult<User>>>() {
            @Override
            public Flowable<HttpResult<User>> apply(HttpResult<Object> result) {
                if (result.isSuccess()) {
                    // A successful password login clears the failure count before the base info
                    // request is made.
                    LoginUserManager.getInstance().resetPwdLoginErrCount();
                    return HttpRequestManager.getInstance().baseInfo();
                } else {
                    // Every failed password result adds one to the count, so three failures in a
                    // row leave it three higher unless a success resets it.
                    LoginUserManager.getInstance().addPwdLoginErrCount();
                    return Flowable.error(new WcRuntimeException(result.getErrorMsg()));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoginSubscriber<User>(mView) {
                    @Override
                    protected void onAnalysisNext(User user) {
                        TinkerPatch.with().fetchPatchUpdate(true);
                        LoginUserManager.getInstance().saveLoginUserInfo(user);
                        // Binds push delivery to this user by using the login name as the alias,
                        // with 0 as the sequence argument.
                        JPushInterface.setAlias(WCApplication.getInstance(), 0, user.getLoginName());
                        // The event is posted last, so listeners see the user already saved.
                        RxBus.get().post("login_success", "");
                    }

                    @Override
                    protected void errorInfo(String message) {
                        super.errorInfo(message);
                    }
                }));

    }

    @Override
    public void oneKeyLogin(String token) {
        // The token flow touches no password failure count, whatever the result.
        add(HttpRequestManager.getInstance().mobileToken(token).flatMap(new Function<HttpResult<Object>,
                Flowable<HttpResult<User>>>() {
            @Override
            public Flowable<HttpResult<User>> apply(HttpResult<Object> result) {
                if (result.isSuccess()) {
                    return HttpRequestManager.getInstance().baseInfo();
                } else {
                    return Flowable.error(new WcRuntimeException(result.getErrorMsg()));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoginSubscriber<User>(mView) {
                    @Override
                    protected void onAnalysisNext(User user) {
                        TinkerPatch.with().fetchPatchUpdate(true);
                        LoginUserManager.getInstance().saveLoginUserInfo(user);
                        JPushInterface.setAlias(WCApplication.getInstance(), 0, user.getLoginName());
                        RxBus.get().post("login_success", "");
                    }

                    @Override
                    protected void errorInfo(String message) {
                        super.errorInfo(message);
                        // The token flow also closes the waiting dialog on error, after the base
                        // handling.
                        mView.closeWaiteDialog();
                    }
                }));

    }

}
