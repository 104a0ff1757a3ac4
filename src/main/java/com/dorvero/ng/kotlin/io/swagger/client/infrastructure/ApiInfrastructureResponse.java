/*
 * Base for typed HTTP results: each subclass fixes its ResponseType in the constructor and
 * supplies its own status code and headers, so callers can branch on getResponseType before
 * casting.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiInfrastructureResponse<T> {

    private final ResponseType responseType;

    public ApiInfrastructureResponse(ResponseType responseType) {

        Intrinsics.checkNotNullParameter(responseType, "responseType");
        this.responseType = responseType;
    }

    public abstract Map<String, List<String>> getHeaders();

    public final ResponseType getResponseType() {
        return this.responseType;
    }

    public abstract int getStatusCode();
}
