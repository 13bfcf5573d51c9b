/*
 * Supplies PayAccountPresenter to Dagger. get() builds one with the empty constructor and runs the
 * stored MembersInjector on it, returning a new instance on every call; create() is the static way
 * to obtain the factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayAccountPresenter_Factory implements Factory<PayAccountPresenter> {
  private final MembersInjector<PayAccountPresenter> payAccountPresenterMembersInjector;

  public PayAccountPresenter_Factory(
      MembersInjector<PayAccountPresenter> payAccountPresenterMembersInjector) {
    this.payAccountPresenterMembersInjector = payAccountPresenterMembersInjector;
  }

  @Override
  public PayAccountPresenter get() {
    return MembersInjectors.injectMembers(
        payAccountPresenterMembersInjector, new PayAccountPresenter());
  }

  public static Factory<PayAccountPresenter> create(
      MembersInjector<PayAccountPresenter> payAccountPresenterMembersInjector) {
    return new PayAccountPresenter_Factory(payAccountPresenterMembersInjector);
  }
}
