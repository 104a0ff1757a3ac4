/*
 * Immutable holder for a named key/value attribute whose three fields may each be null, with
 * equality, hashing and text form all computed over name, key and value in that order.
 */
package com.instabug.apm.appflow.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowAttribute {
    private final String name;
    private final String key;
    private final String value;

    public AppFlowAttribute(String name, String key, String value) {
        this.name = name;
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppFlowAttribute)) {
            return false;
        }
        AppFlowAttribute attribute = (AppFlowAttribute) other;
        if (!Intrinsics.areEqual(name, attribute.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(key, attribute.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, attribute.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with the usual 31 multiplier and counts null as 0, so equal
        // attributes hash equally; all-null fields give (0*31+0)*31+0 = 0.
        String name = this.name;
        int nameHash = name == null ? 0 : name.hashCode();
        String key = this.key;
        int keyHash = key == null ? 0 : key.hashCode();
        String value = this.value;
        return (nameHash * 31 + keyHash) * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces text such as AppFlowAttribute(name=a, key=b, value=c), with null fields printed
        // as null.
        return new StringBuilder("AppFlowAttribute(name=").append(name).append(", key=").append(key).append(", value=")
                .append(value).append(')').toString();
    }
}
