/*
 * Logs each outgoing request URL and, once the rest of the chain returns, how long the response
 * took; the request and response pass through unchanged.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import com.dorvero.ng.utilities.VmaxLogger;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that logs each request and the time taken for its response.
 */
public final class SwaggerInterceptor implements Interceptor {
    public static final int RETRY_COUNT = 2;
    public static final int RETRY_DELAY = 300;
    public static final Companion Companion = new Companion(null);

    private int tryCount;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // The start time is taken before proceed, so the measured span covers everything further
        // down the chain, including the network call.
        long nanoTime = System.nanoTime();

        VmaxLogger.Companion.showDebugLog(String.format("Sending request %s", request.url()));
        // If proceed throws, the exception passes straight through and no timing is logged.
        Response proceed = chain.proceed(request);

        long nanoTime2 = System.nanoTime();
        // Elapsed nanoseconds divided by 1E6 give milliseconds to one decimal, so 2,500,000 ns is
        // logged as 2.5ms. The URL is read from the request recorded on the response.
        VmaxLogger.Companion.showDebugLog(String.format("Received response for %s in %.1fms", proceed.request().url(),
                Double.valueOf((nanoTime2 - nanoTime) / 1E6)));
        return proceed;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
