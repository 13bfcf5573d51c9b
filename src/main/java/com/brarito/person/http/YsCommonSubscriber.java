/*
 * Base subscriber for calls whose results come wrapped in YsHttpResult. It closes the view's wait
 * dialog first, then hands successful data to the onAnalysisNext overload that matches whether
 * extraData was given. Failed results go to moreErrorInfo, where the view may handle the code
 * itself before any message is shown. Stream errors show the exception message for
 * WcRuntimeException, or a generic toast for anything else.
 */
package com.brarito.person.http;

import android.text.TextUtils;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.YsHttpResult;
import com.brarito.person.service.exception.WcRuntimeException;
import com.brarito.person.util.LogUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 重写rxjava订阅者
 */
public abstract class YsCommonSubscriber<T> extends ResourceSubscriber<YsHttpResult<T>> {

    /**
     * May be null in onNext, onError and the error handlers, which check for it, but reLogin and needUpdate dereference it directly.
     */
    protected BaseView mBaseView;
    /**
     * When non-null, it selects the two-argument onAnalysisNext and is passed on to customerError.
     */
    private Object extraData;

    public YsCommonSubscriber(BaseView baseView) {
        mBaseView = baseView;
    }

    public YsCommonSubscriber(BaseView baseView, Object extraData) {
        mBaseView = baseView;
        this.extraData = extraData;
    }

    /**
     * 重新登录
     */
    protected void reLogin(String message) {
        if (!TextUtils.isEmpty(message))
            mBaseView.showMsg(message);
        mBaseView.toLogin();
    }

    /**
     * 需要更新
     */
    protected void needUpdate(String message) {
        if (!TextUtils.isEmpty(message))
            mBaseView.showMsg(message);
        mBaseView.needUpdate();
    }

    /**
     * 失败
     */
    protected void errorInfo(String message) {
        // Null or empty messages show nothing; a view, when present, is used instead of a toast.
        if (TextUtils.isEmpty(message))
            return;
        if (mBaseView != null)
            mBaseView.showMsg(message);
        else
            ToastUtils.show(message);
    }

    /**
     * 请求出现错误的时候调用，弹出提示
     */
    protected void errorLocalInfo() {
        ToastUtils.show("请求异常，请稍后重试");
    }

    /**
     * 更详细的错误信息处理，customerError未处理时显示错误信息
     */
    protected void moreErrorInfo(Integer code, String message) {
        // If customerError returns true, nothing else is shown; otherwise a non-empty message goes
        // to errorInfo.
        boolean b = mBaseView != null && mBaseView.customerError(code, message, extraData);
        if (b) return;
        if (!TextUtils.isEmpty(message))
            errorInfo(message);
    }

    /**
     * Both overloads do nothing by default. A subscriber built with extraData only ever calls the
     * two-argument one, so overriding the other would be skipped.
     */
    protected void onAnalysisNext(T t) {
    }
    protected void onAnalysisNext(T t,Object extraData) {
    }
    @Override
    public void onNext(YsHttpResult<T> tYsHttpResult) {
        // Closing the dialog before branching means it closes on both success and failure.
        if (mBaseView != null)
            mBaseView.closeWaiteDialog();
        if (tYsHttpResult.isSuccess()) {
            if (extraData != null)
                onAnalysisNext(tYsHttpResult.getData(),extraData);
            else
                onAnalysisNext(tYsHttpResult.getData());
            return;
        }
        moreErrorInfo(tYsHttpResult.getCode(), tYsHttpResult.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        if (mBaseView != null)
            mBaseView.closeWaiteDialog();

        // For any other throwable, errorInfo(null) returns at once, so the generic toast shows
        // even when a view exists.
        if (e instanceof WcRuntimeException) {
            errorInfo(e.getMessage());
        } else {
            errorInfo(null);
            errorLocalInfo();
        }
        LogUtils.e(e.toString());
        e.printStackTrace();
    }

    /**
     * Nothing happens here; dialog closing relies on onNext and onError.
     */
    @Override
    public void onComplete() {
    }
}
