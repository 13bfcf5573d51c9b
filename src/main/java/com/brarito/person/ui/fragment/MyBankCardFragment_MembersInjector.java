/*
 * Fills the bank card fragment's presenter and list adapter fields from two providers, the step
 * that initInject reaches through the fragment component. Each injectMembers call takes a new
 * get() from each provider and writes it straight into the fields, so the fields must stay
 * non-private and keep these names.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.MyBankCardPresenter;
import com.brarito.person.ui.adapter.MyBankCardAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardFragment_MembersInjector implements MembersInjector<MyBankCardFragment> {
  private final Provider<MyBankCardPresenter> mPresenterProvider;

  private final Provider<MyBankCardAdapter> baseQuickAdapterProvider;

  public MyBankCardFragment_MembersInjector(Provider<MyBankCardPresenter> mPresenterProvider,
      Provider<MyBankCardAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<MyBankCardFragment> create(
      Provider<MyBankCardPresenter> mPresenterProvider,
      Provider<MyBankCardAdapter> baseQuickAdapterProvider) {
    return new MyBankCardFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(MyBankCardFragment instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set before initData runs in the fragment, which calls into mPresenter and
    // baseQuickAdapter.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
