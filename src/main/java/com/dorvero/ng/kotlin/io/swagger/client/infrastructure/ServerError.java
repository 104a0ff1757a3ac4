/*
 * Holds a server-error result as an optional message and body, the status code and the headers,
 * tagged ResponseType.ServerError.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A 500-1000 response.
 */
public final class ServerError<T> extends ApiInfrastructureResponse<T> {
    private final String message;
    private final Object body;
    private final int statusCode;
    private final Map<String, List<String>> headers;

    /**
     * Message and body may be null; only headers are checked.
     */
    public ServerError(String message, Object body, int statusCode, Map<String, ? extends List<String>> headers) {
        super(ResponseType.ServerError);
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.message = message;
        this.body = body;
        this.statusCode = statusCode;
        this.headers = (Map<String, List<String>>) headers;
    }

    /**
     * Headers get no default here: bit 1 nulls the message, bit 2 the body and bit 4 sets the code
     * to -1, while headers pass through and must still be non-null.
     */
    public ServerError(String message, Object body, int statusCode, Map headers, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : body, (mask & 4) != 0 ? -1 : statusCode, headers);
    }

    public final Object getBody() {
        return this.body;
    }


    public Map<String, List<String>> getHeaders() {
        return this.headers;
    }

    public final String getMessage() {
        return this.message;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
