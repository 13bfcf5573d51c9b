/*
 * Creates MyBankCardDetailPresenter objects for Dagger. get() makes a new instance with the empty
 * constructor and passes it through the held MembersInjector, which fills its injected members
 * before the instance is returned.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyBankCardDetailPresenter_Factory implements Factory<MyBankCardDetailPresenter> {
  private final MembersInjector<MyBankCardDetailPresenter> myBankCardDetailPresenterMembersInjector;

  public MyBankCardDetailPresenter_Factory(
      MembersInjector<MyBankCardDetailPresenter> myBankCardDetailPresenterMembersInjector) {
    this.myBankCardDetailPresenterMembersInjector = myBankCardDetailPresenterMembersInjector;
  }

  @Override
  public MyBankCardDetailPresenter get() {
    return MembersInjectors.injectMembers(
        myBankCardDetailPresenterMembersInjector, new MyBankCardDetailPresenter());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<MyBankCardDetailPresenter> create(
      MembersInjector<MyBankCardDetailPresenter> myBankCardDetailPresenterMembersInjector) {
    return new MyBankCardDetailPresenter_Factory(myBankCardDetailPresenterMembersInjector);
  }
}
