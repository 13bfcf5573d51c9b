/*
 * Supplies IncomeRecordAdapter instances to Dagger. Each get() constructs a new adapter with an
 * empty totals map and passes it through the stored members injector before returning it.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IncomeRecordAdapter_Factory implements Factory<IncomeRecordAdapter> {
  private final MembersInjector<IncomeRecordAdapter> incomeRecordAdapterMembersInjector;

  public IncomeRecordAdapter_Factory(
      MembersInjector<IncomeRecordAdapter> incomeRecordAdapterMembersInjector) {
    this.incomeRecordAdapterMembersInjector = incomeRecordAdapterMembersInjector;
  }

  @Override
  public IncomeRecordAdapter get() {
    // Injection runs after the constructor has registered both item types.
    return MembersInjectors.injectMembers(
        incomeRecordAdapterMembersInjector, new IncomeRecordAdapter());
  }

  public static Factory<IncomeRecordAdapter> create(
      MembersInjector<IncomeRecordAdapter> incomeRecordAdapterMembersInjector) {
    return new IncomeRecordAdapter_Factory(incomeRecordAdapterMembersInjector);
  }
}
