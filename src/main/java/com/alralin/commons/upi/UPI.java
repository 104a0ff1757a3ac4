/*
 * The payment routes a UPI flow can take, including an error outcome.
 */
package com.alralin.commons.upi;

public enum UPI {
    GPAY,
    PHONEPE,
    UPI_INTENT,
    UPI_COLLECT,
    UPI_ERROR,
    PAYTM_UPI,
}
