/*
 * Supplies PunchPresenter instances to Dagger: each get() call builds a new presenter and runs the
 * stored members injector on it.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PunchPresenter_Factory implements Factory<PunchPresenter> {
  private final MembersInjector<PunchPresenter> punchPresenterMembersInjector;

  public PunchPresenter_Factory(MembersInjector<PunchPresenter> punchPresenterMembersInjector) {
    this.punchPresenterMembersInjector = punchPresenterMembersInjector;
  }

  @Override
  public PunchPresenter get() {
    // A new instance on every call, so callers of this factory never share a presenter.
    return MembersInjectors.injectMembers(
        punchPresenterMembersInjector, new PunchPresenter());
  }

  public static Factory<PunchPresenter> create(MembersInjector<PunchPresenter> punchPresenterMembersInjector) {
    return new PunchPresenter_Factory(punchPresenterMembersInjector);
  }
}
