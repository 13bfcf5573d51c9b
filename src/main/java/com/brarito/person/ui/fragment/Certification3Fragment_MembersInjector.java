/*
 * Gives Certification3Fragment its presenter by assigning mPresenter from the Provider. It fails
 * fast with a NullPointerException when handed a null fragment. Each call takes whatever instance
 * the provider returns, so the injected presenter depends on the provider.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.Certification3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Certification3Fragment_MembersInjector implements MembersInjector<Certification3Fragment> {
  private final Provider<Certification3Presenter> mPresenterProvider;

  public Certification3Fragment_MembersInjector(Provider<Certification3Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Certification3Fragment> create(Provider<Certification3Presenter> mPresenterProvider) {
    return new Certification3Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Certification3Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
