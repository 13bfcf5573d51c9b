/*
 * Dagger factory for WorkPresenter: get() builds a fresh instance with the no-argument constructor
 * and runs the given MembersInjector on it before returning, so each call yields a new injected
 * presenter; create() just wraps the injector.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WorkPresenter_Factory implements Factory<WorkPresenter> {
  private final MembersInjector<WorkPresenter> workPresenterMembersInjector;

  public WorkPresenter_Factory(MembersInjector<WorkPresenter> workPresenterMembersInjector) {
    this.workPresenterMembersInjector = workPresenterMembersInjector;
  }

  @Override
  public WorkPresenter get() {
    return MembersInjectors.injectMembers(workPresenterMembersInjector, new WorkPresenter());
  }

  public static Factory<WorkPresenter> create(
      MembersInjector<WorkPresenter> workPresenterMembersInjector) {
    return new WorkPresenter_Factory(workPresenterMembersInjector);
  }
}
