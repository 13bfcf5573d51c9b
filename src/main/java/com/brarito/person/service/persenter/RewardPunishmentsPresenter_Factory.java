/*
 * Creates RewardPunishmentsPresenter instances for Dagger. Each get() builds a new presenter, so
 * its pageRequest starts fresh, and runs the held members injector on it.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RewardPunishmentsPresenter_Factory implements Factory<RewardPunishmentsPresenter> {
  private final MembersInjector<RewardPunishmentsPresenter> rewardPunishmentsPresenterMembersInjector;

  public RewardPunishmentsPresenter_Factory(
      MembersInjector<RewardPunishmentsPresenter> rewardPunishmentsPresenterMembersInjector) {
    this.rewardPunishmentsPresenterMembersInjector = rewardPunishmentsPresenterMembersInjector;
  }

  @Override
  public RewardPunishmentsPresenter get() {
    return MembersInjectors.injectMembers(
        rewardPunishmentsPresenterMembersInjector, new RewardPunishmentsPresenter());
  }

  /**
   * Static helper that only stores the injector in a new factory; presenters are made later, one
   * per get() call.
   */
  public static Factory<RewardPunishmentsPresenter> create(
      MembersInjector<RewardPunishmentsPresenter> rewardPunishmentsPresenterMembersInjector) {
    return new RewardPunishmentsPresenter_Factory(rewardPunishmentsPresenterMembersInjector);
  }
}
