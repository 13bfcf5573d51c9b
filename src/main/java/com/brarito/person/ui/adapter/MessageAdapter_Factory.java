/*
 * Dagger Factory that supplies MessageAdapter instances. create wraps a members injector. Each get
 * call builds a new adapter with its no-argument constructor and passes it through that injector
 * before returning it.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageAdapter_Factory implements Factory<MessageAdapter> {
  private final MembersInjector<MessageAdapter> messageAdapterMembersInjector;

  public MessageAdapter_Factory(MembersInjector<MessageAdapter> messageAdapterMembersInjector) {
    this.messageAdapterMembersInjector = messageAdapterMembersInjector;
  }

  /**
   * Nothing is cached, so two calls return two separate adapters.
   */
  @Override
  public MessageAdapter get() {
    return MembersInjectors.injectMembers(
        messageAdapterMembersInjector, new MessageAdapter());
  }

  public static Factory<MessageAdapter> create(
      MembersInjector<MessageAdapter> messageAdapterMembersInjector) {
    return new MessageAdapter_Factory(messageAdapterMembersInjector);
  }
}
