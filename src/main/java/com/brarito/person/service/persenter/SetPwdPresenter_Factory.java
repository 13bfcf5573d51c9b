/*
 * Supplies SetPwdPresenter to dagger, pairing construction through the no-argument constructor
 * with members injection through the injector given at creation.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class SetPwdPresenter_Factory implements Factory<SetPwdPresenter> {
  private final MembersInjector<SetPwdPresenter> setPwdPresenterMembersInjector;

  public SetPwdPresenter_Factory(MembersInjector<SetPwdPresenter> setPwdPresenterMembersInjector) {
    this.setPwdPresenterMembersInjector = setPwdPresenterMembersInjector;
  }

  @Override
  public SetPwdPresenter get() {
    // Each call yields a new presenter that has already gone through the members injector.
    return MembersInjectors.injectMembers(setPwdPresenterMembersInjector, new SetPwdPresenter());
  }

  public static Factory<SetPwdPresenter> create(
      MembersInjector<SetPwdPresenter> setPwdPresenterMembersInjector) {
    return new SetPwdPresenter_Factory(setPwdPresenterMembersInjector);
  }
}
