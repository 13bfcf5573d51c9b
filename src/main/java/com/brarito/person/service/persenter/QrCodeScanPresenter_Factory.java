/*
 * Gives Dagger QrCodeScanPresenter instances, each built with the no-argument constructor and then
 * passed through the members injector held since construction.
 */
package com.brarito.person.service.persenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QrCodeScanPresenter_Factory implements Factory<QrCodeScanPresenter> {
  private final MembersInjector<QrCodeScanPresenter> qrCodeScanPresenterMembersInjector;

  public QrCodeScanPresenter_Factory(
      MembersInjector<QrCodeScanPresenter> qrCodeScanPresenterMembersInjector) {
    this.qrCodeScanPresenterMembersInjector = qrCodeScanPresenterMembersInjector;
  }

  @Override
  public QrCodeScanPresenter get() {
    // Returns a new presenter on every call; the injector fills any injected members after the
    // constructor runs.
    return MembersInjectors.injectMembers(
        qrCodeScanPresenterMembersInjector, new QrCodeScanPresenter());
  }

  public static Factory<QrCodeScanPresenter> create(
      MembersInjector<QrCodeScanPresenter> qrCodeScanPresenterMembersInjector) {
    return new QrCodeScanPresenter_Factory(qrCodeScanPresenterMembersInjector);
  }
}
