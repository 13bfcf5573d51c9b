/*
 * Creates PersonCerticationPresenter instances for Dagger by calling the no-argument constructor
 * and passing the new object through the stored MembersInjector, which fills its injected members
 * before get() returns it.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonCerticationPresenter_Factory
    implements Factory<PersonCerticationPresenter> {
  private final MembersInjector<PersonCerticationPresenter>
      personCerticationPresenterMembersInjector;

  public PersonCerticationPresenter_Factory(
      MembersInjector<PersonCerticationPresenter> personCerticationPresenterMembersInjector) {
    this.personCerticationPresenterMembersInjector = personCerticationPresenterMembersInjector;
  }

  @Override
  public PersonCerticationPresenter get() {
    // Nothing is cached: every get() call builds and injects a separate presenter.
    return MembersInjectors.injectMembers(
        personCerticationPresenterMembersInjector, new PersonCerticationPresenter());
  }

  public static Factory<PersonCerticationPresenter> create(
      MembersInjector<PersonCerticationPresenter> personCerticationPresenterMembersInjector) {
    return new PersonCerticationPresenter_Factory(personCerticationPresenterMembersInjector);
  }
}
