/*
 * Dagger factory that builds an IncomeRecordPresenter with its no-argument constructor and then
 * hands the instance to the supplied members injector, so each get call returns a new, injected
 * presenter.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IncomeRecordPresenter_Factory implements Factory<IncomeRecordPresenter> {
  private final MembersInjector<IncomeRecordPresenter> incomeRecordPresenterMembersInjector;

  public IncomeRecordPresenter_Factory(
      MembersInjector<IncomeRecordPresenter> incomeRecordPresenterMembersInjector) {
    this.incomeRecordPresenterMembersInjector = incomeRecordPresenterMembersInjector;
  }

  @Override
  public IncomeRecordPresenter get() {
    // Construction happens before injection, so nothing set by field injection is available inside
    // the constructor.
    return MembersInjectors.injectMembers(
        incomeRecordPresenterMembersInjector, new IncomeRecordPresenter());
  }

  public static Factory<IncomeRecordPresenter> create(
      MembersInjector<IncomeRecordPresenter> incomeRecordPresenterMembersInjector) {
    return new IncomeRecordPresenter_Factory(incomeRecordPresenterMembersInjector);
  }
}
