/*
 * Dagger factory that supplies AttFaceCheckPresenter instances, holding the members injector
 * passed to create or to the constructor.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AttFaceCheckPresenter_Factory implements Factory<AttFaceCheckPresenter> {
  private final MembersInjector<AttFaceCheckPresenter> attFaceCheckPresenterMembersInjector;

  public AttFaceCheckPresenter_Factory(
      MembersInjector<AttFaceCheckPresenter> attFaceCheckPresenterMembersInjector) {
    this.attFaceCheckPresenterMembersInjector = attFaceCheckPresenterMembersInjector;
  }

  @Override
  public AttFaceCheckPresenter get() {
    // Every get builds a new presenter through its empty constructor and runs member injection on
    // it, so callers never share an instance through this factory.
    return MembersInjectors.injectMembers(
        attFaceCheckPresenterMembersInjector, new AttFaceCheckPresenter());
  }

  public static Factory<AttFaceCheckPresenter> create(
      MembersInjector<AttFaceCheckPresenter> attFaceCheckPresenterMembersInjector) {
    return new AttFaceCheckPresenter_Factory(attFaceCheckPresenterMembersInjector);
  }
}
