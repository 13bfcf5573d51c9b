/*
 * Supplies UpdateAttAdapter instances for injection: get() creates a new adapter, runs the stored
 * members injector on it and returns it, so watcher maps and protect lists are never shared
 * between callers.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateAttAdapter_Factory implements Factory<UpdateAttAdapter> {
  private final MembersInjector<UpdateAttAdapter> updateAttAdapterMembersInjector;

  public UpdateAttAdapter_Factory(MembersInjector<UpdateAttAdapter> updateAttAdapterMembersInjector) {
    this.updateAttAdapterMembersInjector = updateAttAdapterMembersInjector;
  }

  @Override
  public UpdateAttAdapter get() {
    return MembersInjectors.injectMembers(updateAttAdapterMembersInjector, new UpdateAttAdapter());
  }

  public static Factory<UpdateAttAdapter> create(MembersInjector<UpdateAttAdapter> updateAttAdapterMembersInjector) {
    return new UpdateAttAdapter_Factory(updateAttAdapterMembersInjector);
  }
}
