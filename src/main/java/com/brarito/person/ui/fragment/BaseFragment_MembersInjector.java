/*
 * Injects the fragment's presenter. injectMembers takes a value from the provider and stores it in
 * mPresenter, and it throws NullPointerException for a null fragment; create only wraps the
 * provider.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.RxPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends RxPresenter> implements MembersInjector<BaseFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends RxPresenter> MembersInjector<BaseFragment<T>> create(Provider<T> mPresenterProvider) {
        return new BaseFragment_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on every call, so whether fragments share a presenter
            // depends on how the provider is scoped.
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
}
