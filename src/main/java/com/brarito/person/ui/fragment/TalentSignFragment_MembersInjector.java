package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.SendCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a TalentSignFragment. injectMembers writes mPresenterProvider.get() into
 * mPresenter on each call and rejects a null instance with a NullPointerException. create only
 * wraps the provider in a new injector.
 */
public final class TalentSignFragment_MembersInjector
    implements MembersInjector<TalentSignFragment> {
  private final Provider<SendCodePresenter> mPresenterProvider;

  public TalentSignFragment_MembersInjector(Provider<SendCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TalentSignFragment> create(
      Provider<SendCodePresenter> mPresenterProvider) {
    return new TalentSignFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TalentSignFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
