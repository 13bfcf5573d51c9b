/*
 * Logs each request and its response at debug level under one tag, then returns the response
 * unchanged. Before the call it writes the request line, the headers and any text body. After the
 * call it writes the status, the final URL, the elapsed time and a peeked copy of the response
 * body.
 */
package com.brarito.person.http;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 将请求的信息输出到日志：请求方法、地址、请求头、请求体，以及响应码、耗时和响应体。
 * RetrofitHelper adds it only in test mode.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "WcHttp";

    /**
     * Response bodies are peeked, not consumed, so at most this many bytes are read for the log.
     */
    private static final long MAX_LOG_BODY = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Log.d(TAG, request.headers().toString());
        RequestBody requestBody = request.body();
        // Multipart uploads are binary, so only their size is logged.
        if (requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Log.d(TAG, buffer.readUtf8());
            } else {
                Log.d(TAG, "(" + requestBody.contentLength() + " bytes " + requestBody.contentType() + ")");
            }
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and then rethrown, so the caller still receives the
            // IOException.
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // response.request() is used rather than the original request, because a redirect may have
        // changed the URL.
        Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        // peekBody leaves the real body unread for the caller, and any body longer than 64 KiB is
        // cut at that size in the log.
        ResponseBody peek = response.peekBody(MAX_LOG_BODY);
        Log.d(TAG, peek.string());
        return response;
    }

    private boolean isText(MediaType contentType) {
        if (contentType == null) {
            return false;
        }
        String subtype = contentType.subtype();
        return "text".equals(contentType.type()) || subtype.contains("json")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("xml");
    }
}
