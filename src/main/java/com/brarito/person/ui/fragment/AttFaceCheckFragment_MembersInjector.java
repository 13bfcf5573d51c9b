/*
 * Sets the presenter field of an AttFaceCheckFragment from a provider, calling get() once for each
 * instance it injects; a null instance is refused with a NullPointerException before anything is
 * set.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.AttFaceCheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttFaceCheckFragment_MembersInjector
    implements MembersInjector<AttFaceCheckFragment> {
  private final Provider<AttFaceCheckPresenter> mPresenterProvider;

  public AttFaceCheckFragment_MembersInjector(
      Provider<AttFaceCheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttFaceCheckFragment> create(
      Provider<AttFaceCheckPresenter> mPresenterProvider) {
    return new AttFaceCheckFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttFaceCheckFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly from this class, so mPresenter must not be private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
