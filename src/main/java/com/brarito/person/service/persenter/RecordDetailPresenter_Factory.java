/*
 * Provides RecordDetailPresenter instances to Dagger: each get() call builds a new one and applies
 * the stored members injector before returning it.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecordDetailPresenter_Factory implements Factory<RecordDetailPresenter> {
  private final MembersInjector<RecordDetailPresenter> recordDetailPresenterMembersInjector;

  public RecordDetailPresenter_Factory(
      MembersInjector<RecordDetailPresenter> recordDetailPresenterMembersInjector) {
    this.recordDetailPresenterMembersInjector = recordDetailPresenterMembersInjector;
  }

  @Override
  public RecordDetailPresenter get() {
    return MembersInjectors.injectMembers(
        recordDetailPresenterMembersInjector, new RecordDetailPresenter());
  }

  /**
   * Static entry point that wraps the given injector in a new factory; no presenter is made until
   * get() is called.
   */
  public static Factory<RecordDetailPresenter> create(
      MembersInjector<RecordDetailPresenter> recordDetailPresenterMembersInjector) {
    return new RecordDetailPresenter_Factory(recordDetailPresenterMembersInjector);
  }
}
