/*
 * Unchecked exception for client-side failures that carries only an optional message, with no
 * cause set by either constructor.
 */
package com.dorvero.ng.kotlin.io.swagger.client.infrastructure;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ClientException extends RuntimeException {
    private static final long serialVersionUID = 123L;
    public static final Companion Companion = new Companion(null);

    public ClientException() {
    }

    /**
     * A null message is rejected; the no-argument constructor makes an exception without one.
     */
    public ClientException(String message) {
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
