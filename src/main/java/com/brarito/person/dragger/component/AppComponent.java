package com.brarito.person.dragger.component;

/**
 * Application-level dependency of the fragment and activity components. Their builders require an
 * instance, but no binding is read from it: every presenter and adapter is built by its own
 * factory, and the app-wide singletons (HttpRequestManager, LoginUserManager) are reached
 * directly. WCApplication implements it and hands itself out through getAppComponent().
 */
public interface AppComponent {
}
