/*
 * Factory for SchedulingIncomePresenter. Every get() builds a new presenter with its no-argument
 * constructor and applies the stored members injector, so callers never share an instance. The
 * static create method wraps the supplied injector in a new factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SchedulingIncomePresenter_Factory implements Factory<SchedulingIncomePresenter> {
  private final MembersInjector<SchedulingIncomePresenter> schedulingIncomePresenterMembersInjector;

  public SchedulingIncomePresenter_Factory(
      MembersInjector<SchedulingIncomePresenter> schedulingIncomePresenterMembersInjector) {
    this.schedulingIncomePresenterMembersInjector = schedulingIncomePresenterMembersInjector;
  }

  @Override
  public SchedulingIncomePresenter get() {
    return MembersInjectors.injectMembers(
        schedulingIncomePresenterMembersInjector, new SchedulingIncomePresenter());
  }

  public static Factory<SchedulingIncomePresenter> create(
      MembersInjector<SchedulingIncomePresenter> schedulingIncomePresenterMembersInjector) {
    return new SchedulingIncomePresenter_Factory(schedulingIncomePresenterMembersInjector);
  }
}
