package com.brarito.person.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Per-request timeout for a RetrofitService method, in seconds. RetrofitHelper reads it at run
 * time from the request's Invocation tag and uses it for connect, read and write; a value of zero
 * or less keeps the client defaults.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DynamicTimeout {
    /**
     * Has no default, so each use must give one. Runtime retention is needed because it is read by
     * reflection.
     */
    int timeout();
}
