/*
 * Supplies ApplyAdapter instances on demand: each get() builds a fresh adapter with its
 * no-argument constructor and passes it through the stored members injector before returning it.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApplyAdapter_Factory implements Factory<ApplyAdapter> {
  private final MembersInjector<ApplyAdapter> applyAdapterMembersInjector;

  public ApplyAdapter_Factory(MembersInjector<ApplyAdapter> applyAdapterMembersInjector) {
    this.applyAdapterMembersInjector = applyAdapterMembersInjector;
  }

  @Override
  public ApplyAdapter get() {
    return MembersInjectors.injectMembers(
        applyAdapterMembersInjector, new ApplyAdapter());
  }

  /**
   * Static entry point that wraps the injector in a new factory.
   */
  public static Factory<ApplyAdapter> create(MembersInjector<ApplyAdapter> applyAdapterMembersInjector) {
    return new ApplyAdapter_Factory(applyAdapterMembersInjector);
  }
}
