/*
 * Factory that builds a CodeJoinSchedulingPresenter. Each get call creates a fresh instance with
 * the no-argument constructor, runs it through the stored MembersInjector and returns the result,
 * so two calls never return the same object.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CodeJoinSchedulingPresenter_Factory
    implements Factory<CodeJoinSchedulingPresenter> {
  private final MembersInjector<CodeJoinSchedulingPresenter>
      codeJoinSchedulingPresenterMembersInjector;

  public CodeJoinSchedulingPresenter_Factory(
      MembersInjector<CodeJoinSchedulingPresenter> codeJoinSchedulingPresenterMembersInjector) {
    this.codeJoinSchedulingPresenterMembersInjector = codeJoinSchedulingPresenterMembersInjector;
  }

  @Override
  public CodeJoinSchedulingPresenter get() {
    return MembersInjectors.injectMembers(
        codeJoinSchedulingPresenterMembersInjector, new CodeJoinSchedulingPresenter());
  }

  public static Factory<CodeJoinSchedulingPresenter> create(
      MembersInjector<CodeJoinSchedulingPresenter> codeJoinSchedulingPresenterMembersInjector) {
    // Static shortcut for the constructor, keeping the given injector for every later get call.
    return new CodeJoinSchedulingPresenter_Factory(codeJoinSchedulingPresenterMembersInjector);
  }
}
