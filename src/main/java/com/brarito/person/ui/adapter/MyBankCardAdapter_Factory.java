/*
 * Dagger Factory for MyBankCardAdapter. The static create method and the public constructor both
 * just store the members injector, which get later applies to a freshly constructed adapter.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyBankCardAdapter_Factory implements Factory<MyBankCardAdapter> {
  private final MembersInjector<MyBankCardAdapter> myBankCardAdapterMembersInjector;

  public MyBankCardAdapter_Factory(
      MembersInjector<MyBankCardAdapter> myBankCardAdapterMembersInjector) {
    this.myBankCardAdapterMembersInjector = myBankCardAdapterMembersInjector;
  }

  /**
   * Each call constructs a distinct adapter; this class keeps no instance between calls.
   */
  @Override
  public MyBankCardAdapter get() {
    return MembersInjectors.injectMembers(
        myBankCardAdapterMembersInjector, new MyBankCardAdapter());
  }

  public static Factory<MyBankCardAdapter> create(
      MembersInjector<MyBankCardAdapter> myBankCardAdapterMembersInjector) {
    return new MyBankCardAdapter_Factory(myBankCardAdapterMembersInjector);
  }
}
