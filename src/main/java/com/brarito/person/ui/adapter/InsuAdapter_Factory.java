/*
 * Supplies InsuAdapter instances to Dagger. get() creates a new adapter and runs the stored
 * members injector on it; the returned adapter's reference time stays 0 until setTime is called.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InsuAdapter_Factory implements Factory<InsuAdapter> {
  private final MembersInjector<InsuAdapter> insuAdapterMembersInjector;

  public InsuAdapter_Factory(MembersInjector<InsuAdapter> insuAdapterMembersInjector) {
    this.insuAdapterMembersInjector = insuAdapterMembersInjector;
  }

  @Override
  public InsuAdapter get() {
    return MembersInjectors.injectMembers(insuAdapterMembersInjector, new InsuAdapter());
  }

  public static Factory<InsuAdapter> create(
      MembersInjector<InsuAdapter> insuAdapterMembersInjector) {
    return new InsuAdapter_Factory(insuAdapterMembersInjector);
  }
}
