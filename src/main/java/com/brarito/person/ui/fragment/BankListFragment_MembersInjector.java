/*
 * Fills both injected fields of BankListFragment, the presenter and the adapter, from their
 * Providers. create wraps the two providers, and injectMembers assigns them to each fragment
 * passed in.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.BankListPresenter;
import com.brarito.person.ui.adapter.BankListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankListFragment_MembersInjector implements MembersInjector<BankListFragment> {
    private final Provider<BankListAdapter> baseQuickAdapterProvider;
    private final Provider<BankListPresenter> mPresenterProvider;

    /**
     * Parameters come in the order presenter, then adapter, which differs from the field order
     * above. Callers of the constructor or of create must use this order.
     */
    public BankListFragment_MembersInjector(Provider<BankListPresenter> mPresenterProvider, Provider<BankListAdapter> baseQuickAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.baseQuickAdapterProvider = baseQuickAdapterProvider;
    }

    public static MembersInjector<BankListFragment> create(Provider<BankListPresenter> mPresenterProvider, Provider<BankListAdapter> baseQuickAdapterProvider) {
        return new BankListFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
    }

    @Override
    public void injectMembers(BankListFragment instance) {
        // A null instance throws a NullPointerException instead of being skipped.
        if (instance != null) {
            // Both fields must be set before initData, which calls mPresenter and sets a listener
            // on baseQuickAdapter.
            instance.mPresenter = this.mPresenterProvider.get();
            instance.baseQuickAdapter = this.baseQuickAdapterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
