/*
 * Supplies FragmentMyBankcardDetail's presenter from a single Provider. create builds the
 * injector; injectMembers rejects a null fragment and then writes mPresenter with one provider
 * call per injection, which the fragment's initInject needs before initData uses the presenter.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.MyBankCardDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMyBankcardDetail_MembersInjector implements MembersInjector<FragmentMyBankcardDetail> {
  private final Provider<MyBankCardDetailPresenter> mPresenterProvider;

  public FragmentMyBankcardDetail_MembersInjector(
      Provider<MyBankCardDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentMyBankcardDetail> create(
      Provider<MyBankCardDetailPresenter> mPresenterProvider) {
    return new FragmentMyBankcardDetail_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentMyBankcardDetail instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
