/*
 * Unchecked exception carrying a message and a cause; the constructor takes the cause first.
 */
package com.instabug.library.networkv2.execptions;

public final class NetworkV2Exception extends RuntimeException {
    public NetworkV2Exception(Throwable throwable, String message) {
        super(message, throwable);
    }
}
