/*
 * Supplies a SetPwdFragment with its presenter: create or the constructor keeps a Provider, and
 * each injectMembers call asks that provider for a SetPwdPresenter and stores it in the fragment's
 * mPresenter field.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.SetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPwdFragment_MembersInjector implements MembersInjector<SetPwdFragment> {
  private final Provider<SetPwdPresenter> mPresenterProvider;

  public SetPwdFragment_MembersInjector(Provider<SetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPwdFragment> create(
      Provider<SetPwdPresenter> mPresenterProvider) {
    return new SetPwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPwdFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null fragment fails above before the provider is asked; whether repeated calls share one
    // presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
