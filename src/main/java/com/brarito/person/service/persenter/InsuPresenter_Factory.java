package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory: each get() returns a new InsuPresenter after member injection.
 */
public final class InsuPresenter_Factory implements Factory<InsuPresenter> {
  private final MembersInjector<InsuPresenter> insuPresenterMembersInjector;

  public InsuPresenter_Factory(MembersInjector<InsuPresenter> insuPresenterMembersInjector) {
    this.insuPresenterMembersInjector = insuPresenterMembersInjector;
  }

  @Override
  public InsuPresenter get() {
    // Injection happens after construction, so the constructor cannot use injected members.
    return MembersInjectors.injectMembers(insuPresenterMembersInjector, new InsuPresenter());
  }

  public static Factory<InsuPresenter> create(
      MembersInjector<InsuPresenter> insuPresenterMembersInjector) {
    return new InsuPresenter_Factory(insuPresenterMembersInjector);
  }
}
