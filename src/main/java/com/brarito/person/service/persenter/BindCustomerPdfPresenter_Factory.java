/*
 * Dagger factory for BindCustomerPdfPresenter; the members injector passed to create or to the
 * constructor is its only field and is applied to each new instance.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindCustomerPdfPresenter_Factory implements Factory<BindCustomerPdfPresenter> {
  private final MembersInjector<BindCustomerPdfPresenter> bindCustomerPdfPresenterMembersInjector;

  public BindCustomerPdfPresenter_Factory(
      MembersInjector<BindCustomerPdfPresenter> bindCustomerPdfPresenterMembersInjector) {
    this.bindCustomerPdfPresenterMembersInjector = bindCustomerPdfPresenterMembersInjector;
  }

  @Override
  public BindCustomerPdfPresenter get() {
    // A new presenter is built with its empty constructor on every call and then member-injected,
    // so each caller gets its own instance.
    return MembersInjectors.injectMembers(
        bindCustomerPdfPresenterMembersInjector, new BindCustomerPdfPresenter());
  }

  public static Factory<BindCustomerPdfPresenter> create(
      MembersInjector<BindCustomerPdfPresenter> bindCustomerPdfPresenterMembersInjector) {
    return new BindCustomerPdfPresenter_Factory(bindCustomerPdfPresenterMembersInjector);
  }
}
