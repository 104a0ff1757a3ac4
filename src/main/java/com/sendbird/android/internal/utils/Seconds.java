/*
 * Wraps a long count of seconds as a Time whose unit is always TimeUnit.SECONDS. Most logic lives
 * in static helpers that take the raw long. box_impl wraps a long in an object, and unbox_impl and
 * getValue read it back. The instance methods equals, hashCode and toString just forward to those
 * helpers.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class Seconds implements Time {
    private final long value;

    private Seconds(long value) {
        this.value = value;
    }

    @Override // com.sendbird.android.internal.utils.Time
    public long getValue() {
        return this.value;
    }

    /**
     * Scales by 1000, so 3 seconds becomes 3000 before it reaches Milliseconds.constructor_impl;
     * long multiplication wraps without error for very large inputs.
     */
    public static final long getInMillis_MoL0HGc(long j) {
        return Milliseconds.constructor_impl(1000L * j);
    }

    @Override // com.sendbird.android.internal.utils.Time
    public TimeUnit getTimeUnit() {
        return getTimeUnit_impl(this.value);
    }

    public static TimeUnit getTimeUnit_impl(long j) {
        return TimeUnit.SECONDS;
    }

    public static final Seconds box_impl(long value) {
        return new Seconds(value);
    }

    public static long constructor_impl(long value) {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(this.value, other);
    }

    /**
     * Only another Seconds holding the same value is equal; a bare Long or an object of any other
     * class is not.
     */
    public static boolean equals_impl(long j, Object obj) {
        return (obj instanceof Seconds) && j == ((Seconds) obj).unbox_impl();
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    /**
     * Adds the raw counts with no unit conversion, so 30 plus 15 gives 45.
     */
    public static final long plus_d_ewbFk(long j, long other) {
        return constructor_impl(j + other);
    }

    public static final int compareTo_dZ_etpc(long j, long j2) {
        return Intrinsics.compare(j, j2);
    }

    @Override
    public String toString() {
        return toString_impl(this.value);
    }

    public static String toString_impl(long j) {
        return "Seconds(value=" + j + ')';
    }

    public final long unbox_impl() {
        return this.value;
    }
}
