/*
 * Fills WorkFragment's presenter for Dagger member injection. create or the constructor keeps a
 * Provider, and injectMembers assigns its result to mPresenter.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.WorkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFragment_MembersInjector implements MembersInjector<WorkFragment> {
  private final Provider<WorkPresenter> mPresenterProvider;

  public WorkFragment_MembersInjector(Provider<WorkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkFragment> create(Provider<WorkPresenter> mPresenterProvider) {
    return new WorkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkFragment instance) {
    // A null fragment fails at once with NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider again. Whether the presenter is shared depends on how it
    // is bound.
    instance.mPresenter = mPresenterProvider.get();
  }
}
