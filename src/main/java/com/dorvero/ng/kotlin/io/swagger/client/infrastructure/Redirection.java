/*
 * Holds a 3xx result as a status code and headers, tagged ResponseType.Redirection; it keeps no
 * body.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A 300-399 response.
 */
public final class Redirection<T> extends ApiInfrastructureResponse<T> {

    private final int statusCode;
    private final Map<String, List<String>> headers;

    public Redirection() {
        // Mask 3 sets both bits, so the result has status code -1 and an empty header map.
        this(0, null, 3, null);
    }


    public Redirection(int statusCode, Map<String, ? extends List<String>> headers) {
        super(ResponseType.Redirection);
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.statusCode = statusCode;
        this.headers = (Map<String, List<String>>) headers;
    }


    /**
     * Bit 1 replaces the status code with -1 and bit 2 the headers with an empty map; a null
     * headers argument is accepted only when bit 2 is set.
     */
    public Redirection(int statusCode, Map headers, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? -1 : statusCode, (mask & 2) != 0 ? MapsKt.emptyMap() : headers);
    }

    @Override // ApiInfrastructureResponse
    public Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    @Override // ApiInfrastructureResponse
    public int getStatusCode() {
        return this.statusCode;
    }
}
