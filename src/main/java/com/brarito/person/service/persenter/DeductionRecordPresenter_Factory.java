/*
 * Supplies DeductionRecordPresenter instances for Dagger. Each get() builds a new presenter
 * through its no-argument constructor and then passes it through the stored members injector, so
 * every call yields a fresh, field-injected instance. The static create method wraps a given
 * injector in a new factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeductionRecordPresenter_Factory implements Factory<DeductionRecordPresenter> {
  private final MembersInjector<DeductionRecordPresenter> deductionRecordPresenterMembersInjector;

  public DeductionRecordPresenter_Factory(
      MembersInjector<DeductionRecordPresenter> deductionRecordPresenterMembersInjector) {
    this.deductionRecordPresenterMembersInjector = deductionRecordPresenterMembersInjector;
  }

  @Override
  public DeductionRecordPresenter get() {
    return MembersInjectors.injectMembers(
        deductionRecordPresenterMembersInjector, new DeductionRecordPresenter());
  }

  public static Factory<DeductionRecordPresenter> create(
      MembersInjector<DeductionRecordPresenter> deductionRecordPresenterMembersInjector) {
    return new DeductionRecordPresenter_Factory(deductionRecordPresenterMembersInjector);
  }
}
