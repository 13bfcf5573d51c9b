/*
 * Supplies a QrCodeScanFragment with its presenter: the static create factory wraps a provider,
 * and each injectMembers call assigns whatever that provider returns to the fragment's mPresenter
 * field.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.QrCodeScanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeScanFragment_MembersInjector implements MembersInjector<QrCodeScanFragment> {
  private final Provider<QrCodeScanPresenter> mPresenterProvider;

  public QrCodeScanFragment_MembersInjector(Provider<QrCodeScanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrCodeScanFragment> create(
      Provider<QrCodeScanPresenter> mPresenterProvider) {
    return new QrCodeScanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrCodeScanFragment instance) {
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
