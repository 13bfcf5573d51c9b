/*
 * Factory for ScheduleCalendarPresenter. Each get() creates a new presenter with its no-argument
 * constructor and then applies the stored members injector, so no instance is shared between
 * callers. The static create method wraps a supplied injector in a new factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScheduleCalendarPresenter_Factory implements Factory<ScheduleCalendarPresenter> {
  private final MembersInjector<ScheduleCalendarPresenter> scheduleCalendarPresenterMembersInjector;

  public ScheduleCalendarPresenter_Factory(
      MembersInjector<ScheduleCalendarPresenter> scheduleCalendarPresenterMembersInjector) {
    this.scheduleCalendarPresenterMembersInjector = scheduleCalendarPresenterMembersInjector;
  }

  @Override
  public ScheduleCalendarPresenter get() {
    return MembersInjectors.injectMembers(
        scheduleCalendarPresenterMembersInjector, new ScheduleCalendarPresenter());
  }

  public static Factory<ScheduleCalendarPresenter> create(
      MembersInjector<ScheduleCalendarPresenter> scheduleCalendarPresenterMembersInjector) {
    return new ScheduleCalendarPresenter_Factory(scheduleCalendarPresenterMembersInjector);
  }
}
