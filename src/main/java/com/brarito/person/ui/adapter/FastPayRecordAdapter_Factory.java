/*
 * Supplies FastPayRecordAdapter instances to Dagger. get() constructs a new adapter each time and
 * runs the held members injector on it, then returns that same instance.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FastPayRecordAdapter_Factory implements Factory<FastPayRecordAdapter> {
  private final MembersInjector<FastPayRecordAdapter> fastPayRecordAdapterMembersInjector;

  public FastPayRecordAdapter_Factory(
      MembersInjector<FastPayRecordAdapter> fastPayRecordAdapterMembersInjector) {
    // The injector is fixed here and reused for every adapter this factory produces.
    this.fastPayRecordAdapterMembersInjector = fastPayRecordAdapterMembersInjector;
  }

  @Override
  public FastPayRecordAdapter get() {
    return MembersInjectors.injectMembers(
        fastPayRecordAdapterMembersInjector, new FastPayRecordAdapter());
  }

  public static Factory<FastPayRecordAdapter> create(
      MembersInjector<FastPayRecordAdapter> fastPayRecordAdapterMembersInjector) {
    return new FastPayRecordAdapter_Factory(fastPayRecordAdapterMembersInjector);
  }
}
