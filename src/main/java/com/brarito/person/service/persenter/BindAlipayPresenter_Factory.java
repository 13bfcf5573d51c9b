/*
 * Dagger factory for BindAlipayPresenter; it keeps the members injector given to create and uses
 * it on every instance it builds.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindAlipayPresenter_Factory implements Factory<BindAlipayPresenter> {
  private final MembersInjector<BindAlipayPresenter> bindAlipayPresenterMembersInjector;

  public BindAlipayPresenter_Factory(
      MembersInjector<BindAlipayPresenter> bindAlipayPresenterMembersInjector) {
    this.bindAlipayPresenterMembersInjector = bindAlipayPresenterMembersInjector;
  }

  @Override
  public BindAlipayPresenter get() {
    // Each get constructs a fresh presenter and injects its members before returning it, so no two
    // callers receive the same object from here.
    return MembersInjectors.injectMembers(
        bindAlipayPresenterMembersInjector, new BindAlipayPresenter());
  }

  public static Factory<BindAlipayPresenter> create(
      MembersInjector<BindAlipayPresenter> bindAlipayPresenterMembersInjector) {
    return new BindAlipayPresenter_Factory(bindAlipayPresenterMembersInjector);
  }
}
