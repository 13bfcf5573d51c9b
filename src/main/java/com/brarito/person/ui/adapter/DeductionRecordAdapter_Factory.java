/*
 * Supplies DeductionRecordAdapter instances to Dagger. Each get() call creates a new adapter and
 * passes it through the stored members injector, so any field injection runs after construction.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeductionRecordAdapter_Factory implements Factory<DeductionRecordAdapter> {
  private final MembersInjector<DeductionRecordAdapter> deductionRecordAdapterMembersInjector;

  public DeductionRecordAdapter_Factory(
      MembersInjector<DeductionRecordAdapter> deductionRecordAdapterMembersInjector) {
    this.deductionRecordAdapterMembersInjector = deductionRecordAdapterMembersInjector;
  }

  @Override
  public DeductionRecordAdapter get() {
    // The adapter is built first because the members injector can only fill fields on an existing
    // instance.
    return MembersInjectors.injectMembers(
        deductionRecordAdapterMembersInjector, new DeductionRecordAdapter());
  }

  public static Factory<DeductionRecordAdapter> create(
      MembersInjector<DeductionRecordAdapter> deductionRecordAdapterMembersInjector) {
    return new DeductionRecordAdapter_Factory(deductionRecordAdapterMembersInjector);
  }
}
