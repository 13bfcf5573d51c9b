/*
 * Dagger factory producing BankCardAddPresenter; its only state is the members injector given at
 * construction.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BankCardAddPresenter_Factory implements Factory<BankCardAddPresenter> {
  private final MembersInjector<BankCardAddPresenter> bankCardAddPresenterMembersInjector;

  public BankCardAddPresenter_Factory(
      MembersInjector<BankCardAddPresenter> bankCardAddPresenterMembersInjector) {
    this.bankCardAddPresenterMembersInjector = bankCardAddPresenterMembersInjector;
  }

  @Override
  public BankCardAddPresenter get() {
    // Each call creates a new presenter and passes it through the injector, which fills injected
    // members and returns that same object.
    return MembersInjectors.injectMembers(
        bankCardAddPresenterMembersInjector, new BankCardAddPresenter());
  }

  public static Factory<BankCardAddPresenter> create(
      MembersInjector<BankCardAddPresenter> bankCardAddPresenterMembersInjector) {
    return new BankCardAddPresenter_Factory(bankCardAddPresenterMembersInjector);
  }
}
