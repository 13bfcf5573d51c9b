/*
 * Dagger member injector that sets a BindAlipayFragment's presenter from a provider. injectMembers
 * throws NullPointerException for a null fragment and otherwise calls get() on the provider once
 * for each injection, so whether fragments share a presenter depends on the provider's scope.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.BindAlipayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAlipayFragment_MembersInjector implements MembersInjector<BindAlipayFragment> {
  private final Provider<BindAlipayPresenter> mPresenterProvider;

  public BindAlipayFragment_MembersInjector(Provider<BindAlipayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindAlipayFragment> create(
      Provider<BindAlipayPresenter> mPresenterProvider) {
    return new BindAlipayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindAlipayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
