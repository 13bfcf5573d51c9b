/*
 * Stand-in for PersistentCookieJar (not served by any registry): the in-memory cookie store of a
 * PersistentCookieJar. A cookie added with the same name, domain, path, secure and host-only flags
 * as one already held replaces it.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    void addAll(Collection<Cookie> cookies);
}
