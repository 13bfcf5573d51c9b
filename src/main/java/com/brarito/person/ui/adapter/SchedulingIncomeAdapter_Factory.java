/*
 * Supplies SchedulingIncomeAdapter instances for injection: get() constructs a new adapter, runs
 * the stored members injector on it and returns the injected object.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SchedulingIncomeAdapter_Factory implements Factory<SchedulingIncomeAdapter> {
  private final MembersInjector<SchedulingIncomeAdapter>
      schedulingIncomeAdapterMembersInjector;

  public SchedulingIncomeAdapter_Factory(
      MembersInjector<SchedulingIncomeAdapter> schedulingIncomeAdapterMembersInjector) {
    this.schedulingIncomeAdapterMembersInjector = schedulingIncomeAdapterMembersInjector;
  }

  @Override
  public SchedulingIncomeAdapter get() {
    // Nothing is cached, so every get() call returns a distinct adapter; create() is only a static
    // way to build this factory around an injector.
    return MembersInjectors.injectMembers(
        schedulingIncomeAdapterMembersInjector, new SchedulingIncomeAdapter());
  }

  public static Factory<SchedulingIncomeAdapter> create(
      MembersInjector<SchedulingIncomeAdapter> schedulingIncomeAdapterMembersInjector) {
    return new SchedulingIncomeAdapter_Factory(schedulingIncomeAdapterMembersInjector);
  }
}
