/*
 * Pairs a name with a string of spans in JSON form; either field may be null. Equality, hash code
 * and text form are built from the two fields. The database handler maps this model together with
 * a session id into the row it inserts.
 */
package com.instabug.apm.compose.compose_spans.model;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpansCacheModel {
    private final String name;
    private final String spansJsonString;

    public ComposeSpansCacheModel(String name, String spansJsonString) {
        this.name = name;
        this.spansJsonString = spansJsonString;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSpansJsonString() {
        return this.spansJsonString;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSpansCacheModel)) {
            return false;
        }
        ComposeSpansCacheModel composeSpansCacheModel = (ComposeSpansCacheModel) obj;
        if (!Intrinsics.areEqual(this.name, composeSpansCacheModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spansJsonString, composeSpansCacheModel.spansJsonString)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // A null field counts as 0 here, and Intrinsics.areEqual treats two nulls as equal, so a
        // model with both fields null hashes to 0 and equals any other such model.
        int i = str == null ? 0 : str.hashCode();


        String str2 = this.spansJsonString;

        return (i * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        String str = this.name;
        String str2 = this.spansJsonString;
        StringBuilder sb = new StringBuilder();
        sb.append("ComposeSpansCacheModel(name=");
        sb.append(str);
        sb.append(", spansJsonString=");
        sb.append(str2);
        sb.append(')');
        return sb.toString();
    }
}
