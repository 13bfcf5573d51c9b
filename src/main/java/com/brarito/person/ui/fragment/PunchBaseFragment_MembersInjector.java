/*
 * Gives a PunchBaseFragment its presenter. injectMembers takes a value from the provider on every
 * call and assigns it to mPresenter, and throws NullPointerException for a null instance. create()
 * is a static factory that builds the same injector as the constructor.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.PunchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchBaseFragment_MembersInjector implements MembersInjector<PunchBaseFragment> {
  private final Provider<PunchPresenter> mPresenterProvider;

  public PunchBaseFragment_MembersInjector(Provider<PunchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PunchBaseFragment> create(
      Provider<PunchPresenter> mPresenterProvider) {
    return new PunchBaseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PunchBaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
