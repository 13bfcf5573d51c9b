/*
 * Gives an UpdateOutPutFragment its presenter by assigning mPresenter from a stored Provider. The
 * constructor and create only keep the provider, and injectMembers rejects a null fragment with a
 * NullPointerException.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.UpdateOutPutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateOutPutFragment_MembersInjector
    implements MembersInjector<UpdateOutPutFragment> {
  private final Provider<UpdateOutPutPresenter> mPresenterProvider;

  public UpdateOutPutFragment_MembersInjector(Provider<UpdateOutPutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateOutPutFragment> create(
      Provider<UpdateOutPutPresenter> mPresenterProvider) {
    return new UpdateOutPutFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateOutPutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
