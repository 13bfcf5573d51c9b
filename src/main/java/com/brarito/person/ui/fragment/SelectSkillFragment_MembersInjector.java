/*
 * Fills SelectSkillFragment's presenter and tag-adapter fields by calling get() on the two
 * providers passed in. A null instance is rejected with a NullPointerException before any field is
 * touched.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.SelectSkillPresenter;
import com.brarito.person.ui.adapter.TagsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSkillFragment_MembersInjector implements MembersInjector<SelectSkillFragment> {
  private final Provider<SelectSkillPresenter> mPresenterProvider;

  private final Provider<TagsAdapter> baseQuickAdapterProvider;

  public SelectSkillFragment_MembersInjector(
      Provider<SelectSkillPresenter> mPresenterProvider,
      Provider<TagsAdapter> baseQuickAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.baseQuickAdapterProvider = baseQuickAdapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SelectSkillFragment> create(
      Provider<SelectSkillPresenter> mPresenterProvider,
      Provider<TagsAdapter> baseQuickAdapterProvider) {
    return new SelectSkillFragment_MembersInjector(mPresenterProvider, baseQuickAdapterProvider);
  }

  @Override
  public void injectMembers(SelectSkillFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // initData uses both mPresenter and baseQuickAdapter, so injection has to finish before it
    // runs.
    instance.mPresenter = mPresenterProvider.get();
    instance.baseQuickAdapter = baseQuickAdapterProvider.get();
  }
}
