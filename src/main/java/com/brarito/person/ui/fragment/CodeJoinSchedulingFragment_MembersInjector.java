/*
 * Gives CodeJoinSchedulingFragment its presenter by assigning mPresenter from the Provider on each
 * injectMembers call. A null fragment is rejected with a NullPointerException before the provider
 * is touched, so no presenter is fetched for it.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.CodeJoinSchedulingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeJoinSchedulingFragment_MembersInjector implements MembersInjector<CodeJoinSchedulingFragment> {
  private final Provider<CodeJoinSchedulingPresenter> mPresenterProvider;

  public CodeJoinSchedulingFragment_MembersInjector(
      Provider<CodeJoinSchedulingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeJoinSchedulingFragment> create(
      Provider<CodeJoinSchedulingPresenter> mPresenterProvider) {
    return new CodeJoinSchedulingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeJoinSchedulingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
