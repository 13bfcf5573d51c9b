/*
 * Factory that builds a Certification3Presenter. get creates a new instance on each call with the
 * no-argument constructor, passes it through the stored MembersInjector and returns it; nothing is
 * cached between calls.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class Certification3Presenter_Factory implements Factory<Certification3Presenter> {
  private final MembersInjector<Certification3Presenter>
      certification3PresenterMembersInjector;

  public Certification3Presenter_Factory(
      MembersInjector<Certification3Presenter> certification3PresenterMembersInjector) {
    this.certification3PresenterMembersInjector = certification3PresenterMembersInjector;
  }

  @Override
  public Certification3Presenter get() {
    return MembersInjectors.injectMembers(
        certification3PresenterMembersInjector, new Certification3Presenter());
  }

  public static Factory<Certification3Presenter> create(
      MembersInjector<Certification3Presenter> certification3PresenterMembersInjector) {
    // Static shortcut for the constructor, keeping the injector for later get calls.
    return new Certification3Presenter_Factory(certification3PresenterMembersInjector);
  }
}
