/*
 * Injects both the presenter and the list adapter into a list fragment, taking each from its own
 * provider; injectMembers throws NullPointerException for a null fragment.
 */
package com.brarito.person.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarito.person.service.persenter.RxListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<K extends BaseQuickAdapter, T extends RxListPresenter> implements MembersInjector<BaseListFragment<K, T>> {
    private final Provider<T> mPresenterProvider;
    private final Provider<K> baseQuickAdapterProvider;

    public BaseListFragment_MembersInjector(Provider<T> mPresenterProvider, Provider<K> baseQuickAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.baseQuickAdapterProvider = baseQuickAdapterProvider;
    }

    public static <K extends BaseQuickAdapter, T extends RxListPresenter> MembersInjector<BaseListFragment<K, T>> create(Provider<T> mPresenterProvider, Provider<K> baseQuickAdapterProvider) {
        return new BaseListFragment_MembersInjector<K, T>(mPresenterProvider, baseQuickAdapterProvider);
    }

    @Override
    public void injectMembers(BaseListFragment<K, T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter is set first and then the adapter; both fields are overwritten on
            // every call.
            instance.mPresenter = this.mPresenterProvider.get();
            instance.baseQuickAdapter = this.baseQuickAdapterProvider.get();
        }
    }

    /**
     * Sets only the adapter, with no null check, and leaves mPresenter as it was.
     */
    public static <K extends BaseQuickAdapter, T extends RxListPresenter> void injectBaseQuickAdapter(BaseListFragment<K, T> instance, Provider<K> baseQuickAdapterProvider) {
        instance.baseQuickAdapter = baseQuickAdapterProvider.get();
    }
}
