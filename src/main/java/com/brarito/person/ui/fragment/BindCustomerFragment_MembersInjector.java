/*
 * Dagger member injector for BindCustomerFragment. injectMembers throws NullPointerException for a
 * null fragment and otherwise assigns a presenter taken from the provider, calling get() once for
 * each injection, so whether fragments share a presenter depends on how the provider is scoped.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.BindCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCustomerFragment_MembersInjector implements MembersInjector<BindCustomerFragment> {
  private final Provider<BindCustomerPresenter> mPresenterProvider;

  public BindCustomerFragment_MembersInjector(Provider<BindCustomerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindCustomerFragment> create(
      Provider<BindCustomerPresenter> mPresenterProvider) {
    return new BindCustomerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindCustomerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
