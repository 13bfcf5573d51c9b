/*
 * Supplies PieceUnitAdapter for Dagger. get builds a new adapter, so each one starts with its own
 * empty checkItems and protect lists. It then applies the stored members injector and returns the
 * adapter.
 */
package com.brarito.person.ui.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PieceUnitAdapter_Factory implements Factory<PieceUnitAdapter> {
  private final MembersInjector<PieceUnitAdapter> pieceUnitAdapterMembersInjector;

  public PieceUnitAdapter_Factory(MembersInjector<PieceUnitAdapter> pieceUnitAdapterMembersInjector) {
    this.pieceUnitAdapterMembersInjector = pieceUnitAdapterMembersInjector;
  }

  @Override
  public PieceUnitAdapter get() {
    return MembersInjectors.injectMembers(
        pieceUnitAdapterMembersInjector, new PieceUnitAdapter());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same injector.
   */
  public static Factory<PieceUnitAdapter> create(
      MembersInjector<PieceUnitAdapter> pieceUnitAdapterMembersInjector) {
    return new PieceUnitAdapter_Factory(pieceUnitAdapterMembersInjector);
  }
}
