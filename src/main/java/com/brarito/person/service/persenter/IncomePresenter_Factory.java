/*
 * Supplies IncomePresenter instances for Dagger. Each get() builds a new presenter with empty
 * month caches and then runs the stored members injector on it. create wraps a given injector in a
 * new factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IncomePresenter_Factory implements Factory<IncomePresenter> {
  private final MembersInjector<IncomePresenter> incomePresenterMembersInjector;

  public IncomePresenter_Factory(MembersInjector<IncomePresenter> incomePresenterMembersInjector) {
    this.incomePresenterMembersInjector = incomePresenterMembersInjector;
  }

  @Override
  public IncomePresenter get() {
    return MembersInjectors.injectMembers(incomePresenterMembersInjector, new IncomePresenter());
  }

  public static Factory<IncomePresenter> create(
      MembersInjector<IncomePresenter> incomePresenterMembersInjector) {
    return new IncomePresenter_Factory(incomePresenterMembersInjector);
  }
}
