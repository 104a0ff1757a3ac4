/*
 * Holds a client-error result as an optional body, the status code and the response headers,
 * tagged ResponseType.ClientError.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A 400-499 response.
 */
public final class ClientError<T> extends ApiInfrastructureResponse<T> {

    private final Object body;
    private final int statusCode;
    private final Map<String, List<String>> headers;

    /**
     * Mask 7 sets all three bits, so this yields body null, status code -1 and an empty header
     * map.
     */
    public ClientError() {
        this(null, 0, null, 7, null);
    }


    /**
     * Headers must be non-null; the map reference is stored as given, so later changes to the
     * caller's map show through getHeaders.
     */
    public ClientError(Object body, int statusCode, Map<String, ? extends List<String>> headers) {
        super(ResponseType.ClientError);
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.body = body;
        this.statusCode = statusCode;
        this.headers = (Map<String, List<String>>) headers;
    }

    /**
     * Bit 1 nulls the body, bit 2 sets the status code to -1 and bit 4 swaps in an empty map; mask
     * 6, for example, keeps the body but drops the code and headers.
     */
    public ClientError(Object body, int statusCode, Map headers, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : body, (mask & 2) != 0 ? -1 : statusCode, (mask & 4) != 0 ? MapsKt.emptyMap() : headers);
    }

    public final Object getBody() {
        return this.body;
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
