/*
 * Sets a MineFragment's mPresenter: create or the constructor keeps the provider, and each
 * injectMembers call asks it for a presenter and assigns the result.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the presenter of a MineFragment from its Provider.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated calls yield the same presenter depends on the provider, not on this class.
    instance.mPresenter = mPresenterProvider.get();
  }
}
