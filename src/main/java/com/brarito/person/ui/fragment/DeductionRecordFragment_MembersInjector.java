/*
 * Dagger MembersInjector for DeductionRecordFragment. It is built with one provider for the
 * presenter and one for the list adapter. injectMembers takes one value from each provider and
 * writes it into the fragment's mPresenter and baseQuickAdapter fields. That must happen before
 * initData, which uses mPresenter.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.DeductionRecordPresenter;
import com.brarito.person.ui.adapter.DeductionRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeductionRecordFragment_MembersInjector
    implements MembersInjector<DeductionRecordFragment> {
  private final Provider<DeductionRecordPresenter> mPresenterProvider;

  private final Provider<DeductionRecordAdapter> baseQuickAdapterProvider;

  public DeductionRecordFragment_MembersInjector(Provider<DeductionRecordPresenter> mPresenterProvider, Provider<DeductionRecordAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<DeductionRecordFragment> create(Provider<DeductionRecordPresenter> mPresenterProvider, Provider<DeductionRecordAdapter> baseQuickAdapterProvider) {
    return new DeductionRecordFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(DeductionRecordFragment instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
