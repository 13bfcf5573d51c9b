/*
 * Supplies PunchEndFragment's presenter: each injectMembers call sets mPresenter from the provider
 * after rejecting a null fragment with a NullPointerException.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.PunchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchEndFragment_MembersInjector implements MembersInjector<PunchEndFragment> {
  private final Provider<PunchPresenter> mPresenterProvider;

  public PunchEndFragment_MembersInjector(Provider<PunchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PunchEndFragment> create(
      Provider<PunchPresenter> mPresenterProvider) {
    return new PunchEndFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PunchEndFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this yields a new presenter each time depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
