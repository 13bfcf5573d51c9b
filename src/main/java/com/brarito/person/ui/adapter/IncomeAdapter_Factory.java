/*
 * Supplies IncomeAdapter instances to Dagger. get() builds a new adapter, which starts with no
 * data and two item types, and returns it after the stored members injector has run on it.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IncomeAdapter_Factory implements Factory<IncomeAdapter> {
  private final MembersInjector<IncomeAdapter> incomeAdapterMembersInjector;

  public IncomeAdapter_Factory(MembersInjector<IncomeAdapter> incomeAdapterMembersInjector) {
    this.incomeAdapterMembersInjector = incomeAdapterMembersInjector;
  }

  @Override
  public IncomeAdapter get() {
    return MembersInjectors.injectMembers(incomeAdapterMembersInjector, new IncomeAdapter());
  }

  public static Factory<IncomeAdapter> create(
      MembersInjector<IncomeAdapter> incomeAdapterMembersInjector) {
    return new IncomeAdapter_Factory(incomeAdapterMembersInjector);
  }
}
