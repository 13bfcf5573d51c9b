/*
 * Dagger members injector that sets SchedulingDetailsFragment's mPresenter from a Provider;
 * initInject reaches it through the fragment component's inject call.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.SchedulingDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulingDetailsFragment_MembersInjector
    implements MembersInjector<SchedulingDetailsFragment> {
  private final Provider<SchedulingDetailsPresenter> mPresenterProvider;

  public SchedulingDetailsFragment_MembersInjector(
      Provider<SchedulingDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchedulingDetailsFragment> create(
      Provider<SchedulingDetailsPresenter> mPresenterProvider) {
    return new SchedulingDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchedulingDetailsFragment instance) {
    // A null fragment is rejected with an exception rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so the provider's scope decides whether fragments share a
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
