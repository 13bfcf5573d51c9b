/*
 * Supplies an IncomeRecordFragment with its presenter and list adapter. The providers are stored
 * by the constructor or by create, and each injectMembers call takes one value from each provider
 * and assigns it to the fragment's mPresenter and baseQuickAdapter fields, which the fragment uses
 * in initData and in its callbacks.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.IncomeRecordPresenter;
import com.brarito.person.ui.adapter.IncomeRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeRecordFragment_MembersInjector implements MembersInjector<IncomeRecordFragment> {
  private final Provider<IncomeRecordPresenter> mPresenterProvider;

  private final Provider<IncomeRecordAdapter> baseQuickAdapterProvider;

  public IncomeRecordFragment_MembersInjector(
      Provider<IncomeRecordPresenter> mPresenterProvider,
      Provider<IncomeRecordAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<IncomeRecordFragment> create(
      Provider<IncomeRecordPresenter> mPresenterProvider,
      Provider<IncomeRecordAdapter> baseQuickAdapterProvider) {
    return new IncomeRecordFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(IncomeRecordFragment instance) {
    // A null fragment fails here with a clear message instead of failing at the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so whether fragments share a presenter or adapter is decided
    // by the providers' scoping.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
