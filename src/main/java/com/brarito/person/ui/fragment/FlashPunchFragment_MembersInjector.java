/*
 * Fills FlashPunchFragment's presenter and adapter fields from two javax.inject Providers. create
 * is the factory that builds the injector from both providers, and injectMembers, which initInject
 * reaches, writes the fields, calling each provider once per injection.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.FlashPunchPresenter;
import com.brarito.person.ui.adapter.FlashPunchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlashPunchFragment_MembersInjector implements MembersInjector<FlashPunchFragment> {
  private final Provider<FlashPunchPresenter> mPresenterProvider;

  private final Provider<FlashPunchAdapter> baseQuickAdapterProvider;

  public FlashPunchFragment_MembersInjector(Provider<FlashPunchPresenter> mPresenterProvider,
      Provider<FlashPunchAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<FlashPunchFragment> create(
      Provider<FlashPunchPresenter> mPresenterProvider,
      Provider<FlashPunchAdapter> baseQuickAdapterProvider) {
    return new FlashPunchFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(FlashPunchFragment instance) {
    // A null fragment is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether a fresh presenter or adapter comes back on each call depends on the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
