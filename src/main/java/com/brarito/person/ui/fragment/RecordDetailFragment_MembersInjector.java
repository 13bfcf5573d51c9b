/*
 * Supplies a RecordDetailFragment with its presenter: the static create factory wraps a provider,
 * and each injectMembers call assigns whatever that provider returns to the fragment's mPresenter
 * field.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.RecordDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordDetailFragment_MembersInjector implements MembersInjector<RecordDetailFragment> {
  private final Provider<RecordDetailPresenter> mPresenterProvider;

  public RecordDetailFragment_MembersInjector(Provider<RecordDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordDetailFragment> create(
      Provider<RecordDetailPresenter> mPresenterProvider) {
    return new RecordDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordDetailFragment instance) {
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
