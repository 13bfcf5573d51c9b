/*
 * Supplies MonitorCheckPresenter for Dagger by constructing it with its no-argument constructor,
 * which reads the logged-in user's talent id, and then running the stored MembersInjector on it
 * before returning.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MonitorCheckPresenter_Factory implements Factory<MonitorCheckPresenter> {
  private final MembersInjector<MonitorCheckPresenter> monitorCheckPresenterMembersInjector;

  public MonitorCheckPresenter_Factory(
      MembersInjector<MonitorCheckPresenter> monitorCheckPresenterMembersInjector) {
    this.monitorCheckPresenterMembersInjector = monitorCheckPresenterMembersInjector;
  }

  @Override
  public MonitorCheckPresenter get() {
    // Each call yields a separate presenter with its own request state.
    return MembersInjectors.injectMembers(
        monitorCheckPresenterMembersInjector, new MonitorCheckPresenter());
  }

  public static Factory<MonitorCheckPresenter> create(
      MembersInjector<MonitorCheckPresenter> monitorCheckPresenterMembersInjector) {
    return new MonitorCheckPresenter_Factory(monitorCheckPresenterMembersInjector);
  }
}
