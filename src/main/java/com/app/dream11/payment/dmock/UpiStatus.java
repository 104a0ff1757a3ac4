/*
 * Three UPI states; ordinals follow declaration order: FRESH, BOUND, LINKED.
 */
package com.app.dream11.payment.dmock;

public enum UpiStatus {
    FRESH,
    BOUND,
    LINKED
}
