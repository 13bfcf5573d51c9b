/*
 * Creates UpdateOutPutPresenter for dagger: the stored members injector is applied to a newly
 * constructed presenter each time get is called, and create is the static way to build the factory
 * from that injector.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class UpdateOutPutPresenter_Factory implements Factory<UpdateOutPutPresenter> {
  private final MembersInjector<UpdateOutPutPresenter> updateOutPutPresenterMembersInjector;

  public UpdateOutPutPresenter_Factory(MembersInjector<UpdateOutPutPresenter> updateOutPutPresenterMembersInjector) {
    this.updateOutPutPresenterMembersInjector = updateOutPutPresenterMembersInjector;
  }

  @Override
  public UpdateOutPutPresenter get() {
    // No instance is reused; two get calls give two presenters.
    return MembersInjectors.injectMembers(updateOutPutPresenterMembersInjector, new UpdateOutPutPresenter());
  }

  public static Factory<UpdateOutPutPresenter> create(
      MembersInjector<UpdateOutPutPresenter> updateOutPutPresenterMembersInjector) {
    return new UpdateOutPutPresenter_Factory(updateOutPutPresenterMembersInjector);
  }
}
