/*
 * Gives an UpdatePhoneFragment its presenter by assigning mPresenter from a stored Provider. The
 * constructor and create only keep the provider, and injectMembers rejects a null fragment with a
 * NullPointerException.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.UpdatePhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePhoneFragment_MembersInjector
    implements MembersInjector<UpdatePhoneFragment> {
  private final Provider<UpdatePhonePresenter> mPresenterProvider;

  public UpdatePhoneFragment_MembersInjector(Provider<UpdatePhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdatePhoneFragment> create(
      Provider<UpdatePhonePresenter> mPresenterProvider) {
    return new UpdatePhoneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdatePhoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
