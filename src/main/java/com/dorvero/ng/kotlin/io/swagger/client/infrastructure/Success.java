/*
 * Holds a 2xx result as the typed data, the status code and the headers, tagged
 * ResponseType.Success.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A 200-299 response.
 */
public final class Success<T> extends ApiInfrastructureResponse<T> {
    private final T data;
    private final int statusCode;
    private final Map<String, List<String>> headers;

    /**
     * Data may be null; only headers are checked.
     */
    public Success(T data, int statusCode, Map<String, ? extends List<String>> headers) {
        super(ResponseType.Success);
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.data = data;
        this.statusCode = statusCode;
        this.headers = (Map<String, List<String>>) headers;
    }

    /**
     * Data always passes through, cast unchecked to T, since bit 1 is not read; bit 2 sets the
     * code to -1 and bit 4 swaps in an empty header map.
     */
    public Success(Object data, int statusCode, Map headers, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((T) data, (mask & 2) != 0 ? -1 : statusCode, (mask & 4) != 0 ? MapsKt.emptyMap() : headers);
    }

    public final T getData() {
        return this.data;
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
