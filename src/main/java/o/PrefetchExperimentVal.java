/*
 * Pairs an experiment value with its experiment type. Neither field may be null, because the
 * constructor rejects null for both. The type is compared by reference in equals.
 */
package o;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import com.app.dream11.reactnativehome.PrefetchFeature;

/**
 * TuplesKt an experiment value with its type; equals, hashCode and toString all use both fields.
 */
public final class PrefetchExperimentVal {
    private final Object value;
    private final PrefetchFeature.PrefetchExperimentTypes type;

    public PrefetchExperimentVal(Object obj, PrefetchFeature.PrefetchExperimentTypes prefetchExperimentTypes) {
        // checkNotNullParameter throws at construction if either argument is null, which lets
        // hashCode call hashCode on both fields without null checks.
        Intrinsics.checkNotNullParameter(obj, "value");
        Intrinsics.checkNotNullParameter(prefetchExperimentTypes, "type");
        this.value = obj;
        this.type = prefetchExperimentTypes;
    }

    public final PrefetchFeature.PrefetchExperimentTypes getType() {
        return this.type;
    }

    public final Object getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrefetchExperimentVal)) {
            return false;
        }
        PrefetchExperimentVal prefetchExperimentVal = (PrefetchExperimentVal) obj;
        // value is compared with equals, but type only by reference identity, so two equal but
        // distinct type objects make the result false.
        return Intrinsics.areEqual(this.value, prefetchExperimentVal.value) && this.type == prefetchExperimentVal.type;
    }

    public int hashCode() {
        // Combines the two hashes as value * 31 + type; for example, a value hash of 2 and a type
        // hash of 3 give 65.
        return (this.value.hashCode() * 31) + this.type.hashCode();
    }

    public String toString() {
        Object obj = this.value;
        PrefetchFeature.PrefetchExperimentTypes prefetchExperimentTypes = this.type;
        return "PrefetchExperimentVal(value=" + obj + ", type=" + prefetchExperimentTypes + ")";
    }
}
