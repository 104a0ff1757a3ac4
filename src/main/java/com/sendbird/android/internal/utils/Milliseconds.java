/*
 * Kotlin-style value class that wraps a millisecond count as a Time. The static *_impl functions
 * work on the raw long, so callers can compare, hash and print without allocating. The instance
 * methods box the value and delegate to those functions, and getTimeUnit always reports
 * milliseconds.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class Milliseconds implements Time {
    private final long value;

    private Milliseconds(long value) {
        this.value = value;
    }

    public static final Milliseconds box_impl(long value) {
        return new Milliseconds(value);
    }

    /**
     * Returns a negative, zero or positive int by comparing the two raw longs, for example
     * compare(5, 7) < 0.
     */
    public static final int compareTo_nRu0N0E(long value, long other) {
        return Intrinsics.compare(value, other);
    }

    /**
     * Performs no validation, so negative and zero durations are accepted as they are.
     */
    public static long constructor_impl(long value) {
        return value;
    }

    public static boolean equals_impl(long value, Object obj) {
        // Only another Milliseconds with the same value is equal; a raw Long holding the same
        // number is not.
        return (obj instanceof Milliseconds) && value == ((Milliseconds) obj).unbox_impl();
    }

    public static final boolean equals_impl0(long value, long other) {
        return value == other;
    }

    public static int hashCode_impl(long value) {
        return Long.hashCode(value);
    }

    public static TimeUnit getTimeUnit_impl(long value) {
        // The unit is fixed and ignores the value, so a value of 1500 always means 1500
        // milliseconds.
        return TimeUnit.MILLISECONDS;
    }

    public static String toString_impl(long value) {
        return "Milliseconds(value=" + value + ')';
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    @Override
    public long getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.value);
    }

    @Override
    public String toString() {
        return toString_impl(this.value);
    }

    public final long unbox_impl() {
        return this.value;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return getTimeUnit_impl(this.value);
    }
}
