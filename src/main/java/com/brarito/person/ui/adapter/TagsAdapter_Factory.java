/*
 * Supplies TagsAdapter instances for injection: every get() builds a fresh adapter, applies the
 * stored members injector and returns it, so each caller gets its own selection state.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TagsAdapter_Factory implements Factory<TagsAdapter> {
  private final MembersInjector<TagsAdapter> tagsAdapterMembersInjector;

  public TagsAdapter_Factory(MembersInjector<TagsAdapter> tagsAdapterMembersInjector) {
    this.tagsAdapterMembersInjector = tagsAdapterMembersInjector;
  }

  @Override
  public TagsAdapter get() {
    return MembersInjectors.injectMembers(tagsAdapterMembersInjector, new TagsAdapter());
  }

  /**
   * Wraps the injector in a new factory without building an adapter.
   */
  public static Factory<TagsAdapter> create(MembersInjector<TagsAdapter> tagsAdapterMembersInjector) {
    return new TagsAdapter_Factory(tagsAdapterMembersInjector);
  }
}
