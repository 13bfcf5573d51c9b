/*
 * Supplies SignContractRecordAdapter instances for injection: each get() call constructs a new
 * adapter, runs the stored members injector over it and returns it, so no instance is shared
 * between callers.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignContractRecordAdapter_Factory implements Factory<SignContractRecordAdapter> {
  private final MembersInjector<SignContractRecordAdapter>
      signContractRecordAdapterMembersInjector;

  public SignContractRecordAdapter_Factory(
      MembersInjector<SignContractRecordAdapter> signContractRecordAdapterMembersInjector) {
    this.signContractRecordAdapterMembersInjector = signContractRecordAdapterMembersInjector;
  }

  @Override
  public SignContractRecordAdapter get() {
    return MembersInjectors.injectMembers(
        signContractRecordAdapterMembersInjector, new SignContractRecordAdapter());
  }

  /**
   * Static entry point that wraps the given injector in a new factory; no adapter is created until
   * get() is called.
   */
  public static Factory<SignContractRecordAdapter> create(
      MembersInjector<SignContractRecordAdapter> signContractRecordAdapterMembersInjector) {
    return new SignContractRecordAdapter_Factory(signContractRecordAdapterMembersInjector);
  }
}
