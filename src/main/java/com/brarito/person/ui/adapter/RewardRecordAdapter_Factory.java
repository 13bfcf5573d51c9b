/*
 * Provides RewardRecordAdapter to Dagger. The constructor stores a members injector, and get
 * builds a fresh adapter, injects it with that injector and returns it.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RewardRecordAdapter_Factory implements Factory<RewardRecordAdapter> {
  private final MembersInjector<RewardRecordAdapter> rewardRecordAdapterMembersInjector;

  public RewardRecordAdapter_Factory(
      MembersInjector<RewardRecordAdapter> rewardRecordAdapterMembersInjector) {
    this.rewardRecordAdapterMembersInjector = rewardRecordAdapterMembersInjector;
  }

  @Override
  public RewardRecordAdapter get() {
    return MembersInjectors.injectMembers(
        rewardRecordAdapterMembersInjector, new RewardRecordAdapter());
  }

  /**
   * Static factory method; each call wraps the given injector in a new factory.
   */
  public static Factory<RewardRecordAdapter> create(
      MembersInjector<RewardRecordAdapter> rewardRecordAdapterMembersInjector) {
    return new RewardRecordAdapter_Factory(rewardRecordAdapterMembersInjector);
  }
}
