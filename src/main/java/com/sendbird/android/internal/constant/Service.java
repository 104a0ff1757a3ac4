/*
 * Defines the two service kinds the SDK knows, each with a string value and an integer weight.
 * Lookups by value go through Companion.from, which the static from simply forwards to, and the
 * full list of constants is kept in the static field all.
 */
package com.sendbird.android.internal.constant;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum Service {
    Chat("chat", 1000),
    Feed("feed", 900),
    ;

    /**
     * Singleton holder for the lookup helpers; it is created before all, but it only reads all
     * when getAll is called, so the order does not matter.
     */
    public static final Companion Companion = new Companion(null);

    private final String value;

    private final int weight;

    Service(String value, int weight) {
        this.value = value;
        this.weight = weight;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getWeight() {
        return this.weight;
    }

    /** The Kotlin callers' form of Companion.from. */
    public static Service from(String value) {
        return Companion.from(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<Service> getAll$sendbird_release() {
            return Service.all;
        }

        // Case-insensitive lookup by value; null when nothing matches.
        public final Service from(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            Service result;
            int count;
            // Java's values() returns a new array on each call, so the scan cannot change the
            // enum's constants.
            Service[] values = Service.values();
            int i = 0;
            int length = values.length;
            while (true) {
                count = length;
                if (i >= count) {
                    result = null;
                    break;
                } else {
                    Service service = values[i];
                    ++i;
                    // The third argument makes the match ignore case: from("FEED") returns Feed,
                    // and from("news") scans both constants and returns null.
                    if (StringsKt.equals(service.getValue(), value, true)) {
                        result = service;
                        break;
                    }
                    length = count;
                }
            }
            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Built once during class initialization from values(), so it lists Chat then Feed, in
     * declaration order.
     */
    private static final List<Service> all = ArraysKt.toList(values());
}
