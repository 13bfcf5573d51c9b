/*
 * Provides MyBankCardPresenter to Dagger by building it with the no-argument constructor and
 * applying the stored MembersInjector on each get() call, so every call returns a new, injected
 * presenter.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyBankCardPresenter_Factory implements Factory<MyBankCardPresenter> {
  /**
   * Held for the factory's lifetime and applied to every presenter it builds.
   */
  private final MembersInjector<MyBankCardPresenter> myBankCardPresenterMembersInjector;

  public MyBankCardPresenter_Factory(
      MembersInjector<MyBankCardPresenter> myBankCardPresenterMembersInjector) {
    this.myBankCardPresenterMembersInjector = myBankCardPresenterMembersInjector;
  }

  @Override
  public MyBankCardPresenter get() {
    return MembersInjectors.injectMembers(
        myBankCardPresenterMembersInjector, new MyBankCardPresenter());
  }

  public static Factory<MyBankCardPresenter> create(
      MembersInjector<MyBankCardPresenter> myBankCardPresenterMembersInjector) {
    return new MyBankCardPresenter_Factory(myBankCardPresenterMembersInjector);
  }
}
