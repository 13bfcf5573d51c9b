/*
 * Fills a RewardRecordFragment's presenter and list adapter from two providers. The providers are
 * stored through create or the constructor. injectMembers must run before initData, which calls
 * mPresenter.setOrderId and updateData at once.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.RewardRecordPresenter;
import com.brarito.person.ui.adapter.RewardRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardRecordFragment_MembersInjector implements MembersInjector<RewardRecordFragment> {
  private final Provider<RewardRecordPresenter> mPresenterProvider;

  private final Provider<RewardRecordAdapter> baseQuickAdapterProvider;

  public RewardRecordFragment_MembersInjector(
      Provider<RewardRecordPresenter> mPresenterProvider,
      Provider<RewardRecordAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<RewardRecordFragment> create(
      Provider<RewardRecordPresenter> mPresenterProvider,
      Provider<RewardRecordAdapter> baseQuickAdapterProvider) {
    return new RewardRecordFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(RewardRecordFragment instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call, and their scoping decides whether the instances
    // are shared or new.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
