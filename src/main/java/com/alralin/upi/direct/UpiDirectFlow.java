/*
 * Lists the UPI direct flows, with UNKNOWN as a fourth value.
 */
package com.alralin.upi.direct;

public enum UpiDirectFlow {
    ONBOARD,
    PAY,
    MANAGE,
    UNKNOWN,
}
