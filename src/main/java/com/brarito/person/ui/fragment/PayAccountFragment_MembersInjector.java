/*
 * Fills a PayAccountFragment's mPresenter field from the Provider it was built with; create is a
 * static factory around the same constructor. injectMembers rejects a null fragment with a
 * NullPointerException. Otherwise it takes a value from Provider.get on each call, and the
 * provider decides whether that value is shared.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.PayAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayAccountFragment_MembersInjector implements MembersInjector<PayAccountFragment> {
  private final Provider<PayAccountPresenter> mPresenterProvider;

  public PayAccountFragment_MembersInjector(Provider<PayAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayAccountFragment> create(
      Provider<PayAccountPresenter> mPresenterProvider) {
    return new PayAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
