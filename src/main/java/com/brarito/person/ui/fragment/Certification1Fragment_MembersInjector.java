/*
 * Gives a Certification1Fragment its presenter. The static create factory wraps a Provider, and
 * each injectMembers call takes one Certification1Presenter from that provider and stores it in
 * the fragment's mPresenter field.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.Certification1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Certification1Fragment_MembersInjector implements MembersInjector<Certification1Fragment> {
  private final Provider<Certification1Presenter> mPresenterProvider;

  public Certification1Fragment_MembersInjector(Provider<Certification1Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Certification1Fragment> create(
      Provider<Certification1Presenter> mPresenterProvider) {
    return new Certification1Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Certification1Fragment instance) {
    // A null fragment is rejected with an exception before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
