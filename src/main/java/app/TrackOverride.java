/*
 * Pairs TrackBounds with a list of selected indices, checks the indices against bounds.length on
 * construction, and converts to and from a Bundle under keys 0 and 1. CREATOR rebuilds the object
 * through the constructor, so a Bundle is validated again when it is read.
 */
package app;

import java.util.Objects;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;

public final class TrackOverride implements BundleConvertible {
    public final TrackBounds bounds;
    public final ImmutableList<Integer> indices;
    public static final BundleConvertible.Creator<TrackOverride> CREATOR = bundle -> {
        // requireNonNull throws NullPointerException when either key is absent from the Bundle.
        TrackBounds trackBounds = TrackBounds.CREATOR.fromBundle(Objects.requireNonNull(bundle.getBundle(fieldKey(0))));
        return new TrackOverride(trackBounds, Ints.asList(Objects.requireNonNull(bundle.getIntArray(fieldKey(1)))));
    };

    public TrackOverride(TrackBounds bounds, List<Integer> list) {
        // An empty list skips the range check. With bounds.length 3, indices [0, 2] pass, while
        // [3] or [-1] throw.
        if (!list.isEmpty() && (Collections.min(list).intValue() < 0 || Collections.max(list).intValue() >= bounds.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.bounds = bounds;
        // Copied into an ImmutableList, so later changes to the caller's list do not reach this
        // object.
        this.indices = ImmutableList.copyOf(list);
    }

    public int count() {
        // Taken from bounds, not from the number of indices.
        return this.bounds.count;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle(fieldKey(0), this.bounds.toBundle());
        bundle.putIntArray(fieldKey(1), Ints.toArray(this.indices));
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            TrackOverride other = (TrackOverride) obj;
            return this.bounds.equals(other.bounds) && this.indices.equals(other.indices);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.bounds.hashCode() + (this.indices.hashCode() * 31);
    }

    // Bundle keys are the field index written in base 36.
    private static String fieldKey(int field) {
        return Integer.toString(field, 36);
    }
}
