/*
 * Supplies FlashPunchAdapter instances to Dagger. Each get() constructs a new adapter, which
 * registers its four item layouts in its constructor, then passes it to the stored members
 * injector before returning it.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FlashPunchAdapter_Factory implements Factory<FlashPunchAdapter> {
  private final MembersInjector<FlashPunchAdapter> flashPunchAdapterMembersInjector;

  public FlashPunchAdapter_Factory(
      MembersInjector<FlashPunchAdapter> flashPunchAdapterMembersInjector) {
    this.flashPunchAdapterMembersInjector = flashPunchAdapterMembersInjector;
  }

  @Override
  public FlashPunchAdapter get() {
    // Nothing is cached, so each caller receives a separate adapter.
    return MembersInjectors.injectMembers(
        flashPunchAdapterMembersInjector, new FlashPunchAdapter());
  }

  public static Factory<FlashPunchAdapter> create(
      MembersInjector<FlashPunchAdapter> flashPunchAdapterMembersInjector) {
    return new FlashPunchAdapter_Factory(flashPunchAdapterMembersInjector);
  }
}
