package com.brarito.person.http;

import android.text.TextUtils;

import com.brarito.person.service.BaseView;
import com.brarito.person.service.entity.HttpResult;
import com.brarito.person.service.exception.WcRuntimeException;
import com.brarito.person.util.LogUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.subscribers.ResourceSubscriber;

import retrofit2.HttpException;

/**
 * 重写rxjava订阅者，解析HttpResult：成功时交给onAnalysisNext，失败时先交给BaseView.customerError，
 * 未处理的再提示错误信息
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<HttpResult<T>> {

    /**
     * Code (as HTTP status or as result code) of a request whose Bearer token is missing or no
     * longer valid.
     */
    private static final int HTTP_UNAUTHORIZED = 401;

    /**
     * May be null in onNext, which checks for it, but the other handlers dereference it directly.
     */
    protected BaseView mBaseView;
    /**
     * Handed to BaseView.customerError with a failed result, so the view knows which request failed.
     */
    private Object extraData;
    /**
     * False keeps the waiting dialog open after a successful result, for callers that go on with
     * more work (an upload, for example) and close it themselves. Errors always close it.
     */
    private boolean isCloseDialog = true;

    /**
     * With this constructor extraData stays null, and the dialog is closed on every result.
     */
    public CommonSubscriber(BaseView baseView) {
        mBaseView = baseView;
    }

    protected CommonSubscriber(BaseView baseView, Object extraData, boolean isCloseDialog) {
        mBaseView = baseView;
        this.extraData = extraData;
        this.isCloseDialog = isCloseDialog;
    }

    /**
     * 重新登录
     */
    protected void reLogin(String message) {
        // An empty message skips the toast, but toLogin still runs.
        if (!TextUtils.isEmpty(message))
            mBaseView.showMsg(message);
        mBaseView.toLogin();
    }

    /**
     * 失败
     */
    protected void errorInfo(String message) {
        if (!TextUtils.isEmpty(message))
            mBaseView.showMsg(message);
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
    protected void moreErrorInfo(int code, String message) {
        // The view gets the first chance to handle a failed result. Returning true suppresses the
        // default message.
        boolean b = mBaseView.customerError(code, message, extraData);
        if (b) return;
        errorInfo(message);
    }

    /**
     * Receives the data of a successful result only. The default ignores it.
     */
    protected void onAnalysisNext(T t) {
    }

    @Override
    public void onNext(HttpResult<T> tHttpResult) {
        // The dialog is closed before the result is handled. When isCloseDialog is false it stays
        // open on success, and the failure branch below closes it instead.
        if (mBaseView != null && isCloseDialog)
            mBaseView.closeWaiteDialog();
        // A failed result still reaches onNext rather than onError, and is routed to moreErrorInfo
        // with the server code and message.
        if (tHttpResult.isSuccess()) {
            onAnalysisNext(tHttpResult.getData());
            return;
        }
        if (mBaseView != null && !isCloseDialog)
            mBaseView.closeWaiteDialog();
        // The server answers a request without a valid login with code 401; the user is sent
        // back to the login screen with its message.
        if (tHttpResult.getCode() == HTTP_UNAUTHORIZED) {
            // Returns here, so customerError never receives a 401 result.
            reLogin(tHttpResult.getErrorMsg());
            return;
        }
        moreErrorInfo(tHttpResult.getCode(), tHttpResult.getErrorMsg());
    }

    @Override
    public void onError(Throwable e) {
        mBaseView.closeWaiteDialog();

        // A rejected token sends the user back to the login screen. Only WcRuntimeException
        // messages are shown to the user; any other error shows the generic toast, because
        // errorInfo(null) displays nothing.
        if (e instanceof HttpException && ((HttpException) e).code() == HTTP_UNAUTHORIZED) {
            // An HTTP 401 carries no server result to read a message from, so a fixed text is
            // shown.
            reLogin("登录已失效，请重新登录");
        } else if (e instanceof WcRuntimeException) {
            errorInfo(e.getMessage());
        } else {
            errorInfo(null);
            errorLocalInfo();
        }
        // Logged for every error, including a 401.
        LogUtils.e(e.toString());
        e.printStackTrace();
    }

    /**
     * Nothing to do on completion, because each result was already handled in onNext.
     */
    @Override
    public void onComplete() {
    }
}
