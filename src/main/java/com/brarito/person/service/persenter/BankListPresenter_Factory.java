/*
 * Dagger factory for BankListPresenter, built through create with a members injector.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BankListPresenter_Factory implements Factory<BankListPresenter> {
  private final MembersInjector<BankListPresenter> bankListPresenterMembersInjector;

  public BankListPresenter_Factory(MembersInjector<BankListPresenter> bankListPresenterMembersInjector) {
    this.bankListPresenterMembersInjector = bankListPresenterMembersInjector;
  }

  @Override
  public BankListPresenter get() {
    // Returns a new presenter on each call: it is constructed empty, then member-injected before
    // it is handed out.
    return MembersInjectors.injectMembers(bankListPresenterMembersInjector, new BankListPresenter());
  }

  public static Factory<BankListPresenter> create(
      MembersInjector<BankListPresenter> bankListPresenterMembersInjector) {
    return new BankListPresenter_Factory(bankListPresenterMembersInjector);
  }
}
