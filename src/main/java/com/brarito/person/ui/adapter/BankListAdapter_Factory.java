/*
 * Creates BankListAdapter objects for injection: get() never reuses an instance, it constructs a
 * new adapter and runs the held members injector on it, returning the injected result.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BankListAdapter_Factory implements Factory<BankListAdapter> {
  private final MembersInjector<BankListAdapter> bankListAdapterMembersInjector;

  public BankListAdapter_Factory(MembersInjector<BankListAdapter> bankListAdapterMembersInjector) {
    this.bankListAdapterMembersInjector = bankListAdapterMembersInjector;
  }

  @Override
  public BankListAdapter get() {
    return MembersInjectors.injectMembers(
        bankListAdapterMembersInjector, new BankListAdapter());
  }

  /**
   * Static factory that wraps the given injector in a new factory.
   */
  public static Factory<BankListAdapter> create(MembersInjector<BankListAdapter> bankListAdapterMembersInjector) {
    return new BankListAdapter_Factory(bankListAdapterMembersInjector);
  }
}
