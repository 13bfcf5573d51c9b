/*
 * Fills the mPresenter field of a Certification2Fragment. create builds an injector around a
 * Provider, and each injectMembers call takes a new value from that provider.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.Certification2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Certification2Fragment_MembersInjector implements MembersInjector<Certification2Fragment> {
  private final Provider<Certification2Presenter> mPresenterProvider;

  public Certification2Fragment_MembersInjector(Provider<Certification2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Certification2Fragment> create(
      Provider<Certification2Presenter> mPresenterProvider) {
    return new Certification2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Certification2Fragment instance) {
    // A null fragment causes an exception before the provider is used, so no presenter is
    // requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
