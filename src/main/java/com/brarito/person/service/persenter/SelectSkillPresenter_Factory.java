/*
 * Factory for SelectSkillPresenter. Each get() creates a new presenter with the no-argument
 * constructor and then runs the stored members injector on it, so each caller gets its own
 * instance. The static create method wraps the given injector in a new factory.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SelectSkillPresenter_Factory implements Factory<SelectSkillPresenter> {
  private final MembersInjector<SelectSkillPresenter> selectSkillPresenterMembersInjector;

  public SelectSkillPresenter_Factory(
      MembersInjector<SelectSkillPresenter> selectSkillPresenterMembersInjector) {
    this.selectSkillPresenterMembersInjector = selectSkillPresenterMembersInjector;
  }

  @Override
  public SelectSkillPresenter get() {
    return MembersInjectors.injectMembers(
        selectSkillPresenterMembersInjector, new SelectSkillPresenter());
  }

  public static Factory<SelectSkillPresenter> create(
      MembersInjector<SelectSkillPresenter> selectSkillPresenterMembersInjector) {
    return new SelectSkillPresenter_Factory(selectSkillPresenterMembersInjector);
  }
}
