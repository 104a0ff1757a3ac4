/*
 * Unchecked exception for server-side failures, holding only an optional message; it has the same
 * shape as ClientException with its own serialVersionUID.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ServerException extends RuntimeException {

    private static final long serialVersionUID = 456L;

    public static final Companion Companion = new Companion(null);

    public ServerException() {
    }

    /**
     * A null message is rejected; the no-argument constructor makes one without a message.
     */
    public ServerException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
