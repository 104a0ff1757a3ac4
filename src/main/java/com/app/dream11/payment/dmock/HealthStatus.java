/*
 * Three service health states; ordinals follow declaration order: UP, DOWN, FLUCTUATING.
 */
package com.app.dream11.payment.dmock;

public enum HealthStatus {
    UP,
    DOWN,
    FLUCTUATING
}
