/*
 * Represents a GraphQL search-tag enum for Apollo: each constant stores its wire string for
 * getRawValue, and Companion.safeValueOf turns a string back into a constant, with UNKNOWN__ as
 * the fallback.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum SearchTag implements EnumValue {
    GIF("GIF"),
    UNKNOWN__("UNKNOWN__");

    /**
     * A single instance is created at class initialization, and it is the only route to
     * safeValueOf.
     */
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    SearchTag(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final SearchTag safeValueOf(String rawValue) {
            SearchTag searchTag;
            // A null string throws before any comparison is made.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            SearchTag[] values = SearchTag.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    searchTag = null;
                    break;
                }
                searchTag = values[i];
                if (Intrinsics.areEqual(searchTag.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // "GIF" returns GIF on the first pass, while "gif" or any other string returns
            // UNKNOWN__.
            return searchTag == null ? SearchTag.UNKNOWN__ : searchTag;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
