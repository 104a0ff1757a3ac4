/*
 * Holds a 1xx result as its status text, status code and headers, tagged
 * ResponseType.Informational.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A 100-199 response.
 */
public final class Informational<T> extends ApiInfrastructureResponse<T> {
    private final String statusText;
    private final int statusCode;
    private final Map<String, List<String>> headers;

    /**
     * Both statusText and headers must be non-null; the header map is kept by reference.
     */
    public Informational(String statusText, int statusCode, Map<String, ? extends List<String>> headers) {
        super(ResponseType.Informational);
        Intrinsics.checkNotNullParameter(statusText, "statusText");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.statusText = statusText;
        this.statusCode = statusCode;
        this.headers = (Map<String, List<String>>) headers;
    }

    /**
     * statusText always passes through, since bit 1 is not read; bit 2 sets the code to -1 and bit
     * 4 swaps in an empty header map. Mask 6, for example, gives (statusText, -1, empty map).
     */
    public Informational(String statusText, int statusCode, Map headers, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(statusText, (mask & 2) != 0 ? -1 : statusCode, (mask & 4) != 0 ? MapsKt.emptyMap() : headers);
    }

    @Override // ApiInfrastructureResponse
    public Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    @Override // ApiInfrastructureResponse
    public int getStatusCode() {
        return this.statusCode;
    }

    public final String getStatusText() {
        return this.statusText;
    }
}
