/*
 * Dagger members injector that fills InsuFragment's presenter and adapter fields, each from its
 * own provider.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.InsuPresenter;
import com.brarito.person.ui.adapter.InsuAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuFragment_MembersInjector implements MembersInjector<InsuFragment> {
  private final Provider<InsuPresenter> mPresenterProvider;

  private final Provider<InsuAdapter> baseQuickAdapterProvider;

  public InsuFragment_MembersInjector(
      Provider<InsuPresenter> mPresenterProvider,
      Provider<InsuAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<InsuFragment> create(
      Provider<InsuPresenter> mPresenterProvider,
      Provider<InsuAdapter> baseQuickAdapterProvider) {
    return new InsuFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(InsuFragment instance) {
    // A null fragment is rejected at once rather than failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the provider's scoping decides whether fragments share
    // one presenter or adapter or each get a new one.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
