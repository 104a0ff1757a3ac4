/*
 * Represents a feedback rating as one of two shared singletons, Good and Bad, each carrying the
 * string "good" or "bad". The Companion's lookup turns a string back into the matching singleton,
 * so ratings can be compared by reference.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FeedbackRating {
    public static final Companion Companion = new Companion(null);

    private FeedbackRating() {
    }

    public FeedbackRating(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getValue$sendbird_release();

    /**
     * The private constructor and the INSTANCE field keep Good a single shared object; Bad follows
     * the same pattern.
     */
    public static final class Good extends FeedbackRating {
        public static final Good INSTANCE = new Good();
        private static final String value = "good";

        private Good() {
            super(null);
        }

        @Override
        public String getValue$sendbird_release() {
            return value;
        }
    }

    public static final class Bad extends FeedbackRating {
        public static final Bad INSTANCE = new Bad();
        private static final String value = "bad";

        private Bad() {
            super(null);
        }

        @Override
        public String getValue$sendbird_release() {
            return value;
        }
    }

    /** The Kotlin callers' forms of the internal value and lookup. */
    public final String getValue() {
        return getValue$sendbird_release();
    }

    /**
     * Returns null for anything other than the two exact strings.
     */
    public static FeedbackRating from(String value) {
        return Companion.from$sendbird_release(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FeedbackRating from$sendbird_release(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            // Matching is exact and case-sensitive: "good" gives Good.INSTANCE, while "Good" or
            // "GOOD" falls through to null.
            if (Intrinsics.areEqual(value, "good")) {
                return Good.INSTANCE;
            } else if (Intrinsics.areEqual(value, "bad")) {
                return Bad.INSTANCE;
            } else {
                return null;
            }
        }
    }
}
