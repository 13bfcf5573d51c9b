/*
 * Fills the presenter and adapter fields of an ApplyFragment from two providers, calling get() on
 * each provider once per injected instance.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.ApplyPresenter;
import com.brarito.person.ui.adapter.ApplyAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyFragment_MembersInjector implements MembersInjector<ApplyFragment> {
  private final Provider<ApplyPresenter> mPresenterProvider;

  private final Provider<ApplyAdapter> baseQuickAdapterProvider;

  public ApplyFragment_MembersInjector(
      Provider<ApplyPresenter> mPresenterProvider,
      Provider<ApplyAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<ApplyFragment> create(
      Provider<ApplyPresenter> mPresenterProvider,
      Provider<ApplyAdapter> baseQuickAdapterProvider) {
    return new ApplyFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(ApplyFragment instance) {
    // A null target fails at once with a NullPointerException instead of leaving a half-filled
    // object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly from another class, so they must stay non-private and this
    // class must stay in the fragment's package.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
