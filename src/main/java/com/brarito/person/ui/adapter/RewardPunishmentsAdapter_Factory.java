/*
 * Dagger Factory for RewardPunishmentsAdapter that keeps one members injector, handed in through
 * create or the constructor. Every get call constructs a new adapter and runs the injector over it
 * before returning it. Callers therefore never share an instance through this factory.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RewardPunishmentsAdapter_Factory
    implements Factory<RewardPunishmentsAdapter> {
  private final MembersInjector<RewardPunishmentsAdapter> rewardPunishmentsAdapterMembersInjector;

  public RewardPunishmentsAdapter_Factory(
      MembersInjector<RewardPunishmentsAdapter> rewardPunishmentsAdapterMembersInjector) {
    this.rewardPunishmentsAdapterMembersInjector = rewardPunishmentsAdapterMembersInjector;
  }

  @Override
  public RewardPunishmentsAdapter get() {
    return MembersInjectors.injectMembers(
        rewardPunishmentsAdapterMembersInjector, new RewardPunishmentsAdapter());
  }

  public static Factory<RewardPunishmentsAdapter> create(
      MembersInjector<RewardPunishmentsAdapter> rewardPunishmentsAdapterMembersInjector) {
    return new RewardPunishmentsAdapter_Factory(rewardPunishmentsAdapterMembersInjector);
  }
}
