/*
 * Gives a SettingFragment its presenter: the injector keeps a Provider, and each injectMembers
 * call fetches a SettingPresenter from it into the fragment's mPresenter.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingFragment_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This has to run before initData, which calls mPresenter straight away.
    instance.mPresenter = mPresenterProvider.get();
  }
}
