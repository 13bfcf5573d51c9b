/*
 * Supplies ScheduleCalendarAdapter instances to the injection graph: get() builds a fresh adapter
 * with its no-argument constructor, then hands it to the stored members injector before returning
 * it.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScheduleCalendarAdapter_Factory implements Factory<ScheduleCalendarAdapter> {
  private final MembersInjector<ScheduleCalendarAdapter> scheduleCalendarAdapterMembersInjector;

  public ScheduleCalendarAdapter_Factory(
      MembersInjector<ScheduleCalendarAdapter> scheduleCalendarAdapterMembersInjector) {
    this.scheduleCalendarAdapterMembersInjector = scheduleCalendarAdapterMembersInjector;
  }

  @Override
  public ScheduleCalendarAdapter get() {
    // Nothing is cached, so each get() call yields a separate adapter with its own injected
    // fields.
    return MembersInjectors.injectMembers(
        scheduleCalendarAdapterMembersInjector, new ScheduleCalendarAdapter());
  }

  public static Factory<ScheduleCalendarAdapter> create(
      MembersInjector<ScheduleCalendarAdapter> scheduleCalendarAdapterMembersInjector) {
    return new ScheduleCalendarAdapter_Factory(scheduleCalendarAdapterMembersInjector);
  }
}
