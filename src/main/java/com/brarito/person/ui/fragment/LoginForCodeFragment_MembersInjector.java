/*
 * Fills a LoginForCodeFragment's mPresenter field from a presenter provider. The injector is built
 * through its constructor or create, and each injectMembers call assigns the field.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.LoginForCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginForCodeFragment_MembersInjector implements MembersInjector<LoginForCodeFragment> {
  private final Provider<LoginForCodePresenter> mPresenterProvider;

  public LoginForCodeFragment_MembersInjector(
      Provider<LoginForCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginForCodeFragment> create(
      Provider<LoginForCodePresenter> mPresenterProvider) {
    return new LoginForCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginForCodeFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call. Whether the same presenter comes back depends on
    // its binding.
    instance.mPresenter = mPresenterProvider.get();
  }
}
