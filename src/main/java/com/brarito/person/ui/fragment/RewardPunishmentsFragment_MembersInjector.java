/*
 * Fills a RewardPunishmentsFragment's presenter and list adapter from two providers. The providers
 * are stored through create or the constructor. injectMembers must run before initData, because
 * initData calls mPresenter right away.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.RewardPunishmentsPresenter;
import com.brarito.person.ui.adapter.RewardPunishmentsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPunishmentsFragment_MembersInjector implements MembersInjector<RewardPunishmentsFragment> {
  private final Provider<RewardPunishmentsPresenter> mPresenterProvider;

  private final Provider<RewardPunishmentsAdapter> baseQuickAdapterProvider;

  public RewardPunishmentsFragment_MembersInjector(
      Provider<RewardPunishmentsPresenter> mPresenterProvider,
      Provider<RewardPunishmentsAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<RewardPunishmentsFragment> create(
      Provider<RewardPunishmentsPresenter> mPresenterProvider,
      Provider<RewardPunishmentsAdapter> baseQuickAdapterProvider) {
    return new RewardPunishmentsFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(RewardPunishmentsFragment instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call. Whether that gives a fresh presenter or adapter
    // depends on how each provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
