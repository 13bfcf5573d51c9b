/*
 * Factory that builds a BindCustomerPresenter. Each get call creates a fresh instance with the
 * no-argument constructor, runs it through the stored MembersInjector and returns it; no instance
 * is cached.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindCustomerPresenter_Factory implements Factory<BindCustomerPresenter> {
  private final MembersInjector<BindCustomerPresenter> bindCustomerPresenterMembersInjector;

  public BindCustomerPresenter_Factory(
      MembersInjector<BindCustomerPresenter> bindCustomerPresenterMembersInjector) {
    this.bindCustomerPresenterMembersInjector = bindCustomerPresenterMembersInjector;
  }

  @Override
  public BindCustomerPresenter get() {
    return MembersInjectors.injectMembers(
        bindCustomerPresenterMembersInjector, new BindCustomerPresenter());
  }

  public static Factory<BindCustomerPresenter> create(
      MembersInjector<BindCustomerPresenter> bindCustomerPresenterMembersInjector) {
    // Static shortcut for the constructor, keeping the injector for later get calls.
    return new BindCustomerPresenter_Factory(bindCustomerPresenterMembersInjector);
  }
}
