/*
 * Supplies a BindCustomerPdfFragment with its presenter: each injectMembers call takes a presenter
 * from the provider and stores it in mPresenter, which the fragment's callbacks then use.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.BindCustomerPdfPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCustomerPdfFragment_MembersInjector implements MembersInjector<BindCustomerPdfFragment> {
  private final Provider<BindCustomerPdfPresenter> mPresenterProvider;

  public BindCustomerPdfFragment_MembersInjector(Provider<BindCustomerPdfPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindCustomerPdfFragment> create(Provider<BindCustomerPdfPresenter> mPresenterProvider) {
    return new BindCustomerPdfFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindCustomerPdfFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
