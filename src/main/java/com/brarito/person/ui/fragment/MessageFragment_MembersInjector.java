/*
 * Dagger member injector for MessageFragment. It holds providers for the presenter and the list
 * adapter, and when injectMembers runs it sets mPresenter and baseQuickAdapter from them.
 * Instances are obtained through create with the two providers.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.MessagePresenter;
import com.brarito.person.ui.adapter.MessageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector
    implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;

  private final Provider<MessageAdapter> baseQuickAdapterProvider;

  public MessageFragment_MembersInjector(
      Provider<MessagePresenter> mPresenterProvider,
      Provider<MessageAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessagePresenter> mPresenterProvider,
      Provider<MessageAdapter> baseQuickAdapterProvider) {
    return new MessageFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // A null fragment is rejected up front with a clear message, instead of failing on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call queries both providers again. Whether that yields new objects depends on how the
    // providers are bound.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
