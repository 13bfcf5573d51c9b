/*
 * Factory that builds a Certification1Presenter. get creates a new instance on every call with the
 * no-argument constructor, passes it through the stored MembersInjector and returns it, so callers
 * never share an instance through this class.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class Certification1Presenter_Factory implements Factory<Certification1Presenter> {
  private final MembersInjector<Certification1Presenter>
      certification1PresenterMembersInjector;

  public Certification1Presenter_Factory(
      MembersInjector<Certification1Presenter> certification1PresenterMembersInjector) {
    this.certification1PresenterMembersInjector = certification1PresenterMembersInjector;
  }

  @Override
  public Certification1Presenter get() {
    return MembersInjectors.injectMembers(
        certification1PresenterMembersInjector, new Certification1Presenter());
  }

  public static Factory<Certification1Presenter> create(
      MembersInjector<Certification1Presenter> certification1PresenterMembersInjector) {
    // Static shortcut for the constructor, keeping the injector for later get calls.
    return new Certification1Presenter_Factory(certification1PresenterMembersInjector);
  }
}
