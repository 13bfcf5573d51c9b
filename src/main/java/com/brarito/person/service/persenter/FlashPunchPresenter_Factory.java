/*
 * Supplies FlashPunchPresenter instances for Dagger. Each get() constructs a new presenter and
 * then applies the stored members injector to it. create wraps a given injector in a new factory
 * instance.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FlashPunchPresenter_Factory implements Factory<FlashPunchPresenter> {
  private final MembersInjector<FlashPunchPresenter> flashPunchPresenterMembersInjector;

  public FlashPunchPresenter_Factory(
      MembersInjector<FlashPunchPresenter> flashPunchPresenterMembersInjector) {
    this.flashPunchPresenterMembersInjector = flashPunchPresenterMembersInjector;
  }

  @Override
  public FlashPunchPresenter get() {
    return MembersInjectors.injectMembers(
        flashPunchPresenterMembersInjector, new FlashPunchPresenter());
  }

  public static Factory<FlashPunchPresenter> create(
      MembersInjector<FlashPunchPresenter> flashPunchPresenterMembersInjector) {
    return new FlashPunchPresenter_Factory(flashPunchPresenterMembersInjector);
  }
}
