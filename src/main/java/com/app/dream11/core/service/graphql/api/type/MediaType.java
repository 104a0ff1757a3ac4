/*
 * Lets Apollo read and write a GraphQL media-kind enum. Each constant carries its exact wire
 * string, which getRawValue returns. safeValueOf, static or on Companion, maps an incoming string
 * back to a constant and uses UNKNOWN__ for anything unrecognized.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum MediaType implements EnumValue {
    GIF("GIF"),
    IMAGE("IMAGE"),
    LOTTIE("LOTTIE"),
    VIDEO("VIDEO"),
    UNKNOWN__("UNKNOWN__");

    /**
     * This instance is set during enum class initialization, after the constants, so the static
     * safeValueOf can always use it.
     */
    public static final Companion Companion = new Companion(null);


    /**

     * Static form of Companion.safeValueOf, as Kotlin callers name it.

     */

    public static MediaType safeValueOf(String rawValue) {

        return Companion.safeValueOf(rawValue);

    }
    private final String rawValue;

    MediaType(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final MediaType safeValueOf(String rawValue) {
            MediaType mediaType;
            // Throws on null, so callers must resolve a missing field before calling.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            MediaType[] values = MediaType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    mediaType = null;
                    break;
                }
                mediaType = values[i];
                if (Intrinsics.areEqual(mediaType.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // With "LOTTIE" the loop stops at the third constant; "WEBP" passes all five and maps
            // to UNKNOWN__.
            return mediaType == null ? MediaType.UNKNOWN__ : mediaType;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
