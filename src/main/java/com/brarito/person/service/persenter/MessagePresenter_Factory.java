/*
 * Supplies MessagePresenter instances: create wraps a members injector in a factory, and get
 * builds a presenter with its no-argument constructor and runs that injector on it before
 * returning it.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  /**
   * The injector is kept for every later get call, and it is the only state the factory holds.
   */
  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector) {
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
  }

  @Override
  public MessagePresenter get() {
    // Each get() call builds a new presenter, which reads the logged-in user's id in its
    // constructor.
    return MembersInjectors.injectMembers(messagePresenterMembersInjector, new MessagePresenter());
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector) {
    return new MessagePresenter_Factory(messagePresenterMembersInjector);
  }
}
