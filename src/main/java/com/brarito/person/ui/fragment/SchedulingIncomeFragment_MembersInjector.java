/*
 * Dagger members injector that sets both the presenter and the list adapter field inherited from
 * BaseListFragment, each from its own Provider, when the fragment component injects the fragment.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.SchedulingIncomePresenter;
import com.brarito.person.ui.adapter.SchedulingIncomeAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulingIncomeFragment_MembersInjector
    implements MembersInjector<SchedulingIncomeFragment> {
  private final Provider<SchedulingIncomePresenter> mPresenterProvider;

  private final Provider<SchedulingIncomeAdapter> baseQuickAdapterProvider;

  public SchedulingIncomeFragment_MembersInjector(
      Provider<SchedulingIncomePresenter> mPresenterProvider,
      Provider<SchedulingIncomeAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<SchedulingIncomeFragment> create(
      Provider<SchedulingIncomePresenter> mPresenterProvider,
      Provider<SchedulingIncomeAdapter> baseQuickAdapterProvider) {
    return new SchedulingIncomeFragment_MembersInjector(
        mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(SchedulingIncomeFragment instance) {
    if (instance == null) {
      // A null fragment is rejected with an exception rather than skipped.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    // The adapter is injected as well as the presenter, so BaseListFragment has its
    // baseQuickAdapter by the time initInject returns.
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
