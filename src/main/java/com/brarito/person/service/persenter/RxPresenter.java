/*
 * Base presenter that keeps the attached view and registers itself on the RxBus while attached. It
 * also gathers request subscriptions so that detachView can dispose of them all together.
 */
package com.brarito.person.service.persenter;

import com.hwangjr.rxbus.RxBus;
import com.brarito.person.service.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    public CompositeDisposable mDisposables;

    @Override
    public void attachView(T view) {
        this.mView = view;
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        unSubscribe();
        RxBus.get().unregister(this);
        this.mView = null;
    }

    /**
     * 取消订阅
     */
    protected void unSubscribe() {
        if (mDisposables != null) {
            mDisposables.dispose();
            // Runs only if something was added. mView is still set here because detachView clears
            // it after this call.
            mView.closeWaiteDialog();
        }
    }

    /**
     * 收集订阅，在 detachView 时统一取消
     */
    protected void add(Disposable disposable) {
        // Created lazily on the first add.
        if(mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        // Once disposed, an RxJava CompositeDisposable disposes any later addition immediately.
        mDisposables.add(disposable);
    }
}
