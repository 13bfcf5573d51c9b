/*
 * Dagger MembersInjector for FastPayRecordFragment. It works like the deduction injector, but with
 * the FastPayRecord presenter and adapter. injectMembers rejects a null fragment with
 * NullPointerException. Otherwise it takes one value from each provider and assigns it to the
 * fragment's mPresenter and baseQuickAdapter fields. create is a static factory that passes the
 * two providers to the constructor.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.FastPayRecordPresenter;
import com.brarito.person.ui.adapter.FastPayRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastPayRecordFragment_MembersInjector
    implements MembersInjector<FastPayRecordFragment> {
  private final Provider<FastPayRecordPresenter> mPresenterProvider;

  private final Provider<FastPayRecordAdapter> baseQuickAdapterProvider;

  public FastPayRecordFragment_MembersInjector(
      Provider<FastPayRecordPresenter> mPresenterProvider,
      Provider<FastPayRecordAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<FastPayRecordFragment> create(
      Provider<FastPayRecordPresenter> mPresenterProvider,
      Provider<FastPayRecordAdapter> baseQuickAdapterProvider) {
    return new FastPayRecordFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(FastPayRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
