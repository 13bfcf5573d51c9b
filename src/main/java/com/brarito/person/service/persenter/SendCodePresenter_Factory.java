/*
 * Builds SendCodePresenter instances for dagger: each get call constructs a fresh presenter with
 * its no-argument constructor and then passes it through the stored members injector, so field
 * injection is done before the caller receives it.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class SendCodePresenter_Factory implements Factory<SendCodePresenter> {
  private final MembersInjector<SendCodePresenter> sendCodePresenterMembersInjector;

  public SendCodePresenter_Factory(MembersInjector<SendCodePresenter> sendCodePresenterMembersInjector) {
    this.sendCodePresenterMembersInjector = sendCodePresenterMembersInjector;
  }

  @Override
  public SendCodePresenter get() {
    // A new instance is made on every call; this factory does no caching of its own.
    return MembersInjectors.injectMembers(sendCodePresenterMembersInjector, new SendCodePresenter());
  }

  public static Factory<SendCodePresenter> create(
      MembersInjector<SendCodePresenter> sendCodePresenterMembersInjector) {
    return new SendCodePresenter_Factory(sendCodePresenterMembersInjector);
  }
}
