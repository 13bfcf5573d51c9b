/*
 * Factory for RewardRecordPresenter. Each get() builds a new presenter with the no-argument
 * constructor and then runs the stored members injector on it, so every caller receives a
 * separate, injected instance. create is the static way to wrap a given injector in this factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RewardRecordPresenter_Factory implements Factory<RewardRecordPresenter> {
  private final MembersInjector<RewardRecordPresenter> rewardRecordPresenterMembersInjector;

  public RewardRecordPresenter_Factory(
      MembersInjector<RewardRecordPresenter> rewardRecordPresenterMembersInjector) {
    this.rewardRecordPresenterMembersInjector = rewardRecordPresenterMembersInjector;
  }

  @Override
  public RewardRecordPresenter get() {
    return MembersInjectors.injectMembers(
        rewardRecordPresenterMembersInjector, new RewardRecordPresenter());
  }

  public static Factory<RewardRecordPresenter> create(
      MembersInjector<RewardRecordPresenter> rewardRecordPresenterMembersInjector) {
    return new RewardRecordPresenter_Factory(rewardRecordPresenterMembersInjector);
  }
}
