/*
 * Fills a SignContractRecordFragment's two injected fields: it holds a presenter Provider and an
 * adapter Provider, and each injectMembers call takes one object from each and stores them in
 * mPresenter and baseQuickAdapter.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.SignContractRecordPresenter;
import com.brarito.person.ui.adapter.SignContractRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignContractRecordFragment_MembersInjector implements MembersInjector<SignContractRecordFragment> {
  private final Provider<SignContractRecordPresenter> mPresenterProvider;

  /**
   * The adapter comes from injection, and onItemClick reads the tapped rows through this same
   * baseQuickAdapter instance.
   */
  private final Provider<SignContractRecordAdapter> baseQuickAdapterProvider;

  public SignContractRecordFragment_MembersInjector(
      Provider<SignContractRecordPresenter> mPresenterProvider,
      Provider<SignContractRecordAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<SignContractRecordFragment> create(
      Provider<SignContractRecordPresenter> mPresenterProvider,
      Provider<SignContractRecordAdapter> baseQuickAdapterProvider) {
    return new SignContractRecordFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(SignContractRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter; the null check above means neither provider is
    // asked for anything when the fragment is null.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
