/*
 * Factory that builds a Certification2Presenter. get creates a new instance on each call with the
 * no-argument constructor, passes it through the stored MembersInjector and returns it; nothing is
 * cached between calls.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class Certification2Presenter_Factory implements Factory<Certification2Presenter> {
  private final MembersInjector<Certification2Presenter>
      certification2PresenterMembersInjector;

  public Certification2Presenter_Factory(
      MembersInjector<Certification2Presenter> certification2PresenterMembersInjector) {
    this.certification2PresenterMembersInjector = certification2PresenterMembersInjector;
  }

  @Override
  public Certification2Presenter get() {
    return MembersInjectors.injectMembers(
        certification2PresenterMembersInjector, new Certification2Presenter());
  }

  public static Factory<Certification2Presenter> create(
      MembersInjector<Certification2Presenter> certification2PresenterMembersInjector) {
    // Static shortcut for the constructor, keeping the injector for later get calls.
    return new Certification2Presenter_Factory(certification2PresenterMembersInjector);
  }
}
