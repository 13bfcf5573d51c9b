/*
 * Supplies FastPayRecordPresenter instances for Dagger. Each get() constructs a new presenter,
 * which reads the login user in its constructor, and then runs the stored members injector on it.
 * create wraps a given injector in a new factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FastPayRecordPresenter_Factory implements Factory<FastPayRecordPresenter> {
  private final MembersInjector<FastPayRecordPresenter> fastPayRecordPresenterMembersInjector;

  public FastPayRecordPresenter_Factory(
      MembersInjector<FastPayRecordPresenter> fastPayRecordPresenterMembersInjector) {
    this.fastPayRecordPresenterMembersInjector = fastPayRecordPresenterMembersInjector;
  }

  @Override
  public FastPayRecordPresenter get() {
    return MembersInjectors.injectMembers(
        fastPayRecordPresenterMembersInjector, new FastPayRecordPresenter());
  }

  public static Factory<FastPayRecordPresenter> create(
      MembersInjector<FastPayRecordPresenter> fastPayRecordPresenterMembersInjector) {
    return new FastPayRecordPresenter_Factory(fastPayRecordPresenterMembersInjector);
  }
}
