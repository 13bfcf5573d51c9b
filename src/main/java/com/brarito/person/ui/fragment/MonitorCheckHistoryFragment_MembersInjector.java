/*
 * Fills a MonitorCheckHistoryFragment's presenter and adapter fields from two stored providers and
 * rejects a null fragment with NullPointerException.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.MonitorCheckPresenter;
import com.brarito.person.ui.adapter.MonitorCheckAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorCheckHistoryFragment_MembersInjector implements MembersInjector<MonitorCheckHistoryFragment> {
  private final Provider<MonitorCheckPresenter> mPresenterProvider;

  private final Provider<MonitorCheckAdapter> baseQuickAdapterProvider;

  public MonitorCheckHistoryFragment_MembersInjector(
      Provider<MonitorCheckPresenter> mPresenterProvider,
      Provider<MonitorCheckAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<MonitorCheckHistoryFragment> create(
      Provider<MonitorCheckPresenter> mPresenterProvider,
      Provider<MonitorCheckAdapter> baseQuickAdapterProvider) {
    return new MonitorCheckHistoryFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(MonitorCheckHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each provider and writes the result straight to the fields, which must
    // therefore be reachable from this package; whether instances are shared depends on the
    // providers.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
