/*
 * Provides SignContractRecordPresenter to dagger. The factory keeps the members injector given to
 * it and, on every get, builds a new presenter with the no-argument constructor and runs injection
 * on it before handing it back, so no instance is shared between calls.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class SignContractRecordPresenter_Factory implements Factory<SignContractRecordPresenter> {
  private final MembersInjector<SignContractRecordPresenter> signContractRecordPresenterMembersInjector;

  public SignContractRecordPresenter_Factory(MembersInjector<SignContractRecordPresenter> signContractRecordPresenterMembersInjector) {
    this.signContractRecordPresenterMembersInjector = signContractRecordPresenterMembersInjector;
  }

  @Override
  public SignContractRecordPresenter get() {
    return MembersInjectors.injectMembers(signContractRecordPresenterMembersInjector, new SignContractRecordPresenter());
  }

  public static Factory<SignContractRecordPresenter> create(
      MembersInjector<SignContractRecordPresenter> signContractRecordPresenterMembersInjector) {
    return new SignContractRecordPresenter_Factory(signContractRecordPresenterMembersInjector);
  }
}
