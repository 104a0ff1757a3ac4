/*
 * Checked exception carrying only a message, thrown when parse rejects a payload.
 */
package com.app.dream11.payment.dmock;

public final class DmockException extends Exception {
    public DmockException(String message) {
        super(message);
    }
}
