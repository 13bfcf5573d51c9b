/*
 * Fills the fragment's presenter field from a Provider. create wraps the provider, and
 * injectMembers takes a value from it for each fragment passed in.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.ScheduleCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulingCalendarFragment_MembersInjector implements MembersInjector<SchedulingCalendarFragment> {
  private final Provider<ScheduleCalendarPresenter> mPresenterProvider;

  public SchedulingCalendarFragment_MembersInjector(
      Provider<ScheduleCalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchedulingCalendarFragment> create(
      Provider<ScheduleCalendarPresenter> mPresenterProvider) {
    return new SchedulingCalendarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchedulingCalendarFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
