/*
 * Supplies BaseFlashPunchAdapter instances to Dagger. Each get() call builds a fresh adapter with
 * the no-argument constructor, then passes it to the stored members injector so its injected
 * fields are filled before it is returned.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BaseFlashPunchAdapter_Factory implements Factory<BaseFlashPunchAdapter> {
  private final MembersInjector<BaseFlashPunchAdapter> baseFlashPunchAdapterMembersInjector;

  public BaseFlashPunchAdapter_Factory(
      MembersInjector<BaseFlashPunchAdapter> baseFlashPunchAdapterMembersInjector) {
    this.baseFlashPunchAdapterMembersInjector = baseFlashPunchAdapterMembersInjector;
  }

  @Override
  public BaseFlashPunchAdapter get() {
    // Each call makes a new adapter, so callers never share one instance.
    return MembersInjectors.injectMembers(
        baseFlashPunchAdapterMembersInjector, new BaseFlashPunchAdapter());
  }

  public static Factory<BaseFlashPunchAdapter> create(
      MembersInjector<BaseFlashPunchAdapter> baseFlashPunchAdapterMembersInjector) {
    return new BaseFlashPunchAdapter_Factory(baseFlashPunchAdapterMembersInjector);
  }
}
