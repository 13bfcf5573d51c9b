/*
 * Fills an IncomeFragment's presenter and list adapter from the two providers given at
 * construction. create and the constructor only store the providers; injectMembers calls each
 * provider once per fragment and assigns the results to the fields that the fragment reads as
 * mPresenter and baseQuickAdapter.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.IncomePresenter;
import com.brarito.person.ui.adapter.IncomeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeFragment_MembersInjector implements MembersInjector<IncomeFragment> {
  private final Provider<IncomePresenter> mPresenterProvider;

  private final Provider<IncomeAdapter> baseQuickAdapterProvider;

  public IncomeFragment_MembersInjector(
      Provider<IncomePresenter> mPresenterProvider,
      Provider<IncomeAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<IncomeFragment> create(
      Provider<IncomePresenter> mPresenterProvider,
      Provider<IncomeAdapter> baseQuickAdapterProvider) {
    return new IncomeFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(IncomeFragment instance) {
    // A null fragment fails at once with a clear message instead of later, at a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so whether fragments share a presenter or adapter depends
    // on how the providers are scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
