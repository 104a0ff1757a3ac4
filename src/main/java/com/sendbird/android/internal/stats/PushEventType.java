/*
 * Enumerates the two push event kinds, each holding its uppercase name as a string, with a
 * companion lookup from text back to constant.
 */
package com.sendbird.android.internal.stats;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum PushEventType {
    DELIVERED("DELIVERED"),
    CLICKED("CLICKED");
    
    public static final Companion Companion = new Companion(null);
    private final String value;

    PushEventType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants and returns the first whose string matches ignoring case, so
         * "clicked" yields CLICKED. With no match it returns null; this includes a null argument,
         * which never equals a non-null value.
         */
        public final PushEventType from$sendbird_release(String value) {
            PushEventType pushEventType;
            PushEventType[] values = PushEventType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    pushEventType = null;
                    break;
                }
                pushEventType = values[i];
                if (StringsKt.equals(pushEventType.getValue(), value, true)) {
                    break;
                }
                i++;
            }
            return pushEventType;
        }
    }
}
