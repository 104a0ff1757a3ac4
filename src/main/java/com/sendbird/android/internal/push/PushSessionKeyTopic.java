/*
 * Enumerates two topic names, each holding the lowercase string used on the wire, and maps
 * incoming text back to its constant through the companion's from lookup.
 */
package com.sendbird.android.internal.push;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum PushSessionKeyTopic {
    DELIVERY_RECEIPT("delivery_receipt"),
    PUSH_ACKNOWLEDGEMENT("push_acknowledgement");

    public static final Companion Companion = new Companion(null);
    private final String value;

    PushSessionKeyTopic(String value) {
        this.value = value;
    }

    public final String getValue$sendbird_release() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants in declaration order and returns the first whose string equals the
         * argument ignoring case, so "Delivery_Receipt" yields DELIVERY_RECEIPT. An unmatched
         * string yields null, and a null argument is rejected by the not-null check.
         */
        public final PushSessionKeyTopic from(String value) {
            PushSessionKeyTopic pushSessionKeyTopic;
            Intrinsics.checkNotNullParameter(value, "value");
            PushSessionKeyTopic[] values = PushSessionKeyTopic.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    pushSessionKeyTopic = null;
                    break;
                }
                pushSessionKeyTopic = values[i];
                if (StringsKt.equals(pushSessionKeyTopic.getValue$sendbird_release(), value, true)) {
                    break;
                }
                i++;
            }
            return pushSessionKeyTopic;
        }
    }
}
