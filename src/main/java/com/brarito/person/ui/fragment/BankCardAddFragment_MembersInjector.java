/*
 * Fills the fragment's mPresenter field from a Provider of BankCardAddPresenter. create wraps the
 * provider, and injectMembers sets the field on each fragment passed in. The fragment's initInject
 * triggers this through its component.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.BankCardAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardAddFragment_MembersInjector implements MembersInjector<BankCardAddFragment> {
    private final Provider<BankCardAddPresenter> mPresenterProvider;

    public BankCardAddFragment_MembersInjector(Provider<BankCardAddPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BankCardAddFragment> create(Provider<BankCardAddPresenter> mPresenterProvider) {
        return new BankCardAddFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BankCardAddFragment instance) {
        // A null instance gets a NullPointerException instead of being skipped.
        if (instance != null) {
            // The presenter must be set before initData runs, since button clicks there call
            // mPresenter.
            instance.mPresenter = this.mPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
