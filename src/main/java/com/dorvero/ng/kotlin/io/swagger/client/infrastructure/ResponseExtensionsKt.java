/*
 * Classifies an OkHttp Response by its status code, as static helpers that take the response as
 * their receiver argument; each range includes its lower bound and excludes its upper one.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public final class ResponseExtensionsKt {
    public static final boolean isClientError(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        int code = response.code();
        return 400 <= code && code < 500;
    }

    public static final boolean isInformational(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        int code = response.code();
        return 100 <= code && code < 200;
    }

    public static final boolean isRedirect(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        int code = response.code();
        return 300 <= code && code < 400;
    }

    public static final boolean isServerError(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        int code = response.code();
        // The server range ends at 999; a code of 1000 or more matches none of these helpers, and
        // neither does any 2xx code.
        return 500 <= code && code < 1000;
    }
}
