/*
 * Dagger members injector that assigns WelcomeFragment's mPresenter from the given provider,
 * calling provider.get() on each injection.
 */
package com.brarito.person.ui.fragment;

import com.brarito.person.service.persenter.WelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
    private final Provider<WelcomePresenter> mPresenterProvider;

    public WelcomeFragment_MembersInjector(Provider<WelcomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<WelcomeFragment> create(Provider<WelcomePresenter> mPresenterProvider) {
        return new WelcomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WelcomeFragment instance) {
        // A null target fails at once with NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
