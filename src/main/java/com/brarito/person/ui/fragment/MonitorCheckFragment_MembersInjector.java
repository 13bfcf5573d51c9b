/*
 * Fills a MonitorCheckFragment's presenter and adapter fields from two providers. The constructor
 * and create only store the providers; injectMembers takes a value from each one and assigns it,
 * throwing NullPointerException for a null fragment.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.MonitorCheckPresenter;
import com.brarito.person.ui.adapter.MonitorCheckAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorCheckFragment_MembersInjector implements MembersInjector<MonitorCheckFragment> {
  private final Provider<MonitorCheckPresenter> mPresenterProvider;

  private final Provider<MonitorCheckAdapter> baseQuickAdapterProvider;

  public MonitorCheckFragment_MembersInjector(Provider<MonitorCheckPresenter> mPresenterProvider,
      Provider<MonitorCheckAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<MonitorCheckFragment> create(
      Provider<MonitorCheckPresenter> mPresenterProvider,
      Provider<MonitorCheckAdapter> baseQuickAdapterProvider) {
    return new MonitorCheckFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(MonitorCheckFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes directly to the fields, so mPresenter and baseQuickAdapter must be visible from this
    // package; whether repeated calls share instances depends on the providers.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
