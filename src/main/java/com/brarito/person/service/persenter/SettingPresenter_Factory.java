/*
 * Dagger factory for SettingPresenter that stores a members injector and, on each get, constructs
 * a presenter and runs it through that injector before returning it.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  public SettingPresenter_Factory(MembersInjector<SettingPresenter> settingPresenterMembersInjector) {
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
  }

  @Override
  public SettingPresenter get() {
    return MembersInjectors.injectMembers(settingPresenterMembersInjector, new SettingPresenter());
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the given injector.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector) {
    return new SettingPresenter_Factory(settingPresenterMembersInjector);
  }
}
