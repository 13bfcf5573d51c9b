/*
 * Dagger Factory for MonitorCheckAdapter. It holds the members injector it is given. On every get,
 * it constructs a new adapter and passes it through that injector before returning it.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MonitorCheckAdapter_Factory implements Factory<MonitorCheckAdapter> {
  private final MembersInjector<MonitorCheckAdapter> monitorCheckAdapterMembersInjector;

  public MonitorCheckAdapter_Factory(
      MembersInjector<MonitorCheckAdapter> monitorCheckAdapterMembersInjector) {
    this.monitorCheckAdapterMembersInjector = monitorCheckAdapterMembersInjector;
  }

  /**
   * Nothing is kept between calls, so repeated calls give separate adapters.
   */
  @Override
  public MonitorCheckAdapter get() {
    return MembersInjectors.injectMembers(
        monitorCheckAdapterMembersInjector, new MonitorCheckAdapter());
  }

  public static Factory<MonitorCheckAdapter> create(
      MembersInjector<MonitorCheckAdapter> monitorCheckAdapterMembersInjector) {
    return new MonitorCheckAdapter_Factory(monitorCheckAdapterMembersInjector);
  }
}
