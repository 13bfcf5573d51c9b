/*
 * Dagger factory for ApplyPresenter; create wraps a members injector, and each get call returns a
 * fresh instance.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApplyPresenter_Factory implements Factory<ApplyPresenter> {
  private final MembersInjector<ApplyPresenter> applyPresenterMembersInjector;

  public ApplyPresenter_Factory(MembersInjector<ApplyPresenter> applyPresenterMembersInjector) {
    this.applyPresenterMembersInjector = applyPresenterMembersInjector;
  }

  @Override
  public ApplyPresenter get() {
    // Builds with the no-argument constructor and lets the injector fill any injected members
    // before returning; no instance is cached.
    return MembersInjectors.injectMembers(applyPresenterMembersInjector, new ApplyPresenter());
  }

  public static Factory<ApplyPresenter> create(
      MembersInjector<ApplyPresenter> applyPresenterMembersInjector) {
    return new ApplyPresenter_Factory(applyPresenterMembersInjector);
  }
}
