/*
 * Supplies PunchStartFragment's presenter: each injectMembers call sets mPresenter from the
 * provider after rejecting a null fragment with a NullPointerException.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.PunchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchStartFragment_MembersInjector implements MembersInjector<PunchStartFragment> {
  private final Provider<PunchPresenter> mPresenterProvider;

  public PunchStartFragment_MembersInjector(Provider<PunchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PunchStartFragment> create(
      Provider<PunchPresenter> mPresenterProvider) {
    return new PunchStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PunchStartFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this yields a new presenter each time depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
