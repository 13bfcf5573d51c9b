/*
 * Dagger factory for UpdatePhonePresenter. Each get call constructs a fresh presenter and passes
 * it through the members injector held since construction, so injected fields are set before it is
 * returned; create simply wraps the injector in a new factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class UpdatePhonePresenter_Factory implements Factory<UpdatePhonePresenter> {
  private final MembersInjector<UpdatePhonePresenter> updatePhonePresenterMembersInjector;

  public UpdatePhonePresenter_Factory(MembersInjector<UpdatePhonePresenter> updatePhonePresenterMembersInjector) {
    this.updatePhonePresenterMembersInjector = updatePhonePresenterMembersInjector;
  }

  @Override
  public UpdatePhonePresenter get() {
    return MembersInjectors.injectMembers(updatePhonePresenterMembersInjector, new UpdatePhonePresenter());
  }

  public static Factory<UpdatePhonePresenter> create(
      MembersInjector<UpdatePhonePresenter> updatePhonePresenterMembersInjector) {
    return new UpdatePhonePresenter_Factory(updatePhonePresenterMembersInjector);
  }
}
