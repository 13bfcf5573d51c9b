/*
 * Factory for SchedulingDetailsPresenter. Each get() constructs a new presenter with the
 * no-argument constructor and then runs the stored members injector on it, so every call returns a
 * distinct, injected instance. The static create method is the entry point that wraps a given
 * injector in this factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SchedulingDetailsPresenter_Factory implements Factory<SchedulingDetailsPresenter> {
  private final MembersInjector<SchedulingDetailsPresenter>
      schedulingDetailsPresenterMembersInjector;

  public SchedulingDetailsPresenter_Factory(
      MembersInjector<SchedulingDetailsPresenter> schedulingDetailsPresenterMembersInjector) {
    this.schedulingDetailsPresenterMembersInjector = schedulingDetailsPresenterMembersInjector;
  }

  @Override
  public SchedulingDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        schedulingDetailsPresenterMembersInjector, new SchedulingDetailsPresenter());
  }

  public static Factory<SchedulingDetailsPresenter> create(
      MembersInjector<SchedulingDetailsPresenter> schedulingDetailsPresenterMembersInjector) {
    return new SchedulingDetailsPresenter_Factory(schedulingDetailsPresenterMembersInjector);
  }
}
