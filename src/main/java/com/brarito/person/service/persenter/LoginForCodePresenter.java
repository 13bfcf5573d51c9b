/*
 * Logs a user in with a verification code or a one-tap token, and requests the code that is sent
 * to a phone. Each login first calls the login endpoint, and only on success chains a request for
 * the user's base info, with the work on an IO thread and the results on the main thread. A
 * returned user is stored, a patch update check is started, and a login success event is posted on
 * the bus for other screens to react to.
 */
package com.brarito.person.service.persenter;

import com.hwangjr.rxbus.RxBus;
import com.tinkerpatch.sdk.TinkerPatch;
import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.LoginRequest;
import com.brarito.person.http.LoginSubscriber;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.LoginForCodeControl;
import com.brarito.person.service.entity.HttpResult;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.exception.WcRuntimeException;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginForCodePresenter extends RxPresenter<LoginForCodeControl.View> implements
        LoginForCodeControl.Presenter {
    @Inject
    public LoginForCodePresenter() {
    }

    @Override
    public void login(LoginRequest request) {
        // The flatMap turns a failed login result into a stream error carrying the server's
        // message, so the base info call runs only after a successful login and a failure reaches
        // the subscriber's error handling.
        add(HttpRequestManager.getInstance().loginCode(request).flatMap(new Function<HttpResult<Object>,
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
                .subscribeWith(new CommonSubscriber<User>(mView) {
                    @Override
                    protected void onAnalysisNext(User user) {
                        // The patch check and storing the user come before the bus event, so
                        // listeners of that event already find the new user saved.
                        TinkerPatch.with().fetchPatchUpdate(true);
                        LoginUserManager.getInstance().saveLoginUserInfo(user);
                        RxBus.get().post("login_success", "");
                    }

                    @Override
                    protected void errorInfo(String message) {
                        // Only defers to the base class; no extra handling for code login errors.
                        super.errorInfo(message);
                    }
                }));
    }

    @Override
    public void oneKeyLogin(String token) {
        // The token flow uses LoginSubscriber instead of CommonSubscriber, and its error path also
        // closes the view's waiting dialog.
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
                        RxBus.get().post("login_success", "");
                    }

                    @Override
                    protected void errorInfo(String message) {
                        super.errorInfo(message);
                        // The dialog is closed after the base error handling runs.
                        mView.closeWaiteDialog();
                    }
                }));
    }

    @Override
    public void getCode(final String phone) {
        // The phone number is passed back with the returned integer, so the view knows which
        // number the code went to.
        add(HttpRequestManager.getInstance().getCodeFor4(phone, new CommonSubscriber<Integer>(mView) {

            @Override
            protected void onAnalysisNext(final Integer integer) {
                mView.sendCodeSuccess(integer, phone);
            }
        }));
    }
}
