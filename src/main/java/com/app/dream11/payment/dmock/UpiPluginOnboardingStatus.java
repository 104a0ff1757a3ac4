/*
 * Three onboarding outcomes; ordinals follow declaration order: SUCCESS, PENDING, FAILURE.
 */
package com.app.dream11.payment.dmock;

public enum UpiPluginOnboardingStatus {
    SUCCESS,
    PENDING,
    FAILURE
}
