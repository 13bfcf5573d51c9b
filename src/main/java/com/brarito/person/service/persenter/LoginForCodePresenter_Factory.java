/*
 * Dagger factory that creates a LoginForCodePresenter with its empty constructor and then runs the
 * supplied members injector on it. Every get call yields a separate instance; the static create
 * method is the way to obtain the factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginForCodePresenter_Factory implements Factory<LoginForCodePresenter> {
  private final MembersInjector<LoginForCodePresenter> loginForCodePresenterMembersInjector;

  public LoginForCodePresenter_Factory(
      MembersInjector<LoginForCodePresenter> loginForCodePresenterMembersInjector) {
    this.loginForCodePresenterMembersInjector = loginForCodePresenterMembersInjector;
  }

  @Override
  public LoginForCodePresenter get() {
    // Injection runs after the constructor, so injected members cannot be used inside it.
    return MembersInjectors.injectMembers(
        loginForCodePresenterMembersInjector, new LoginForCodePresenter());
  }

  public static Factory<LoginForCodePresenter> create(
      MembersInjector<LoginForCodePresenter> loginForCodePresenterMembersInjector) {
    return new LoginForCodePresenter_Factory(loginForCodePresenterMembersInjector);
  }
}
