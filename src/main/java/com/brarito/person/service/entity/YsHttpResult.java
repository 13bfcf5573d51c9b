package com.brarito.person.service.entity;

/**
 * Envelope of the open face-analysis service responses: the same code, msg and data as the app's
 * own server, code 200 marking success (the service may send it as the string "200", which Gson
 * reads as the number).
 */
public class YsHttpResult<T> extends HttpResult<T> {
}
