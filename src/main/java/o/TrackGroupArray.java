/*
 * Immutable list of TrackGroupInfo entries. Each entry pairs a media3 TrackGroup with per-track
 * indices, per-track support flags and an adaptive flag. Both types convert to and from a Bundle
 * using base-36 index keys, and the reader and writer of TrackGroupInfo use the same keys "0",
 * "1", "3" and "4". Type queries on the array count only groups that have at least one supported
 * track.
 */
package o;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.media3.common.util.BundleCollectionUtil;
import com.google.common.base.MoreObjects;

public final class TrackGroupArray implements BundleConvertible {

    /**
     * Keys are the index written in base 36: 0 to 9 give "0" to "9", and 36 gives "10".
     */
    private static final String keyName(int i) {
        return Integer.toString(i, 36);
    }

    private final ImmutableList<TrackGroupInfo> trackGroups;
    /**
     * Shared instance with no groups.
     */
    public static final TrackGroupArray EMPTY = new TrackGroupArray(ImmutableList.of());

    static {
        BundleConvertible.Creator<TrackGroupArray> creator =
                bundle -> {
                    ArrayList<Bundle> parcelableArrayList =
                            bundle.getParcelableArrayList(keyName(0));
                    ImmutableList<TrackGroupInfo> trackGroups =
                            parcelableArrayList == null
                                    ? ImmutableList.of()
                            : BundleCollectionUtil.fromBundleList(TrackGroupInfo.CREATOR, parcelableArrayList);
                    return new TrackGroupArray(trackGroups);
                };
    }

    public static final class TrackGroupInfo implements BundleConvertible {
        private final TrackGroup trackGroup;
        private final boolean adaptiveSupported;
        public final int length;
        private final int[] trackIndices;
        private final boolean[] trackSupported;

        /**
         * Both arrays must be exactly as long as the group, otherwise checkArgument throws
         * IllegalArgumentException. The arrays are cloned, so later changes by the caller do not
         * reach this object.
         */
        public TrackGroupInfo(TrackGroup trackGroup, boolean adaptiveSupported,
                              int[] trackIndices, boolean[] trackSupported) {
            this.length = trackGroup.length;
            Assertions.checkArgument(length == trackIndices.length && length == trackSupported.length);
            this.trackGroup = trackGroup;

            // Adaptive support is forced to false for a group with fewer than two tracks. For
            // example, passing true with a length of 1 stores false.
            this.adaptiveSupported = adaptiveSupported && length > 1;
            this.trackIndices = trackIndices.clone();
            this.trackSupported = trackSupported.clone();
        }

        public Format getFormat(int index) {
            return trackGroup.getFormat(index);
        }

        public boolean isSupported() {
            // True if at least one track is flagged supported. All-false or empty arrays give
            // false.
            return Booleans.contains(trackSupported, true);
        }

        public boolean isTrackSupported(int trackIndex) {
            // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
            return trackSupported[trackIndex];
        }

        public int getType() {
            return trackGroup.type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            TrackGroupInfo other = (TrackGroupInfo) obj;
            // The length field is left out of the comparison because it comes from trackGroup. The
            // arrays are compared by content.
            return adaptiveSupported == other.adaptiveSupported
                    && trackGroup.equals(other.trackGroup)
                    && Arrays.equals(trackIndices, other.trackIndices)
                    && Arrays.equals(trackSupported, other.trackSupported);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal objects hash alike.
            int result = trackGroup.hashCode();
            result = 31 * result + (adaptiveSupported ? 1 : 0);
            result = 31 * result + Arrays.hashCode(trackIndices);
            result = 31 * result + Arrays.hashCode(trackSupported);
            return result;
        }

        /**
         * Key "0" must hold a group bundle. A missing indices array becomes all zeros, a missing
         * support array becomes all false, each sized to the group, and a missing adaptive flag
         * reads as false.
         */
        public static final BundleConvertible.Creator<TrackGroupInfo> CREATOR =
                bundle -> {
                    Bundle trackGroupBundle = Checks.checkNotNull(bundle.getBundle(keyName(0)));
                    TrackGroup trackGroup = TrackGroup.fromBundle(trackGroupBundle);
                    int[] trackIndices =
                            MoreObjects.firstNonNull(
                                    bundle.getIntArray(keyName(1)),
                                    new int[trackGroup.length]);
                    boolean[] trackSupported =
                            MoreObjects.firstNonNull(
                                    bundle.getBooleanArray(keyName(3)),
                                    new boolean[trackGroup.length]);
                    boolean adaptiveSupported = bundle.getBoolean(keyName(4), false);
                    return new TrackGroupInfo(trackGroup, adaptiveSupported, trackIndices, trackSupported);
                };

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            // Writes the adaptive value stored after construction, so a one-track group
            // round-trips as false even if true was first passed in.
            bundle.putBundle(keyName(0), trackGroup.toBundle());
            bundle.putIntArray(keyName(1), trackIndices);
            bundle.putBooleanArray(keyName(3), trackSupported);
            bundle.putBoolean(keyName(4), adaptiveSupported);
            return bundle;
        }

        /**
         * Same decoding as CREATOR, except that a missing group bundle is checked with
         * Assertions.checkNotNull.
         */
        static TrackGroupInfo fromBundle(Bundle bundle) {
            TrackGroup trackGroup = TrackGroup.fromBundle(Assertions.checkNotNull(bundle.getBundle(keyName(0))));
            int[] trackIndices = MoreObjects.firstNonNull(bundle.getIntArray(keyName(1)), new int[trackGroup.length]);
            boolean[] trackSupported = MoreObjects.firstNonNull(bundle.getBooleanArray(keyName(3)),
                    new boolean[trackGroup.length]);
            boolean adaptiveSupported = bundle.getBoolean(keyName(4), false);
            return new TrackGroupInfo(trackGroup, adaptiveSupported, trackIndices, trackSupported);
        }

        private static String keyName(int i) {
            return Integer.toString(i, 36);
        }
    }

    public TrackGroupArray(List<TrackGroupInfo> trackGroupInfos) {
        // Guava copies the list, so later changes to the argument do not show here, and a null
        // element throws NullPointerException.
        this.trackGroups = ImmutableList.copyOf(trackGroupInfos);
    }

    public ImmutableList<TrackGroupInfo> getTrackGroups() {
        return trackGroups;
    }

    public boolean containsType(int trackType) {
        // A group counts only if it has the type and at least one supported track. An empty array
        // returns false.
        for (int i = 0; i < trackGroups.size(); i++) {
            TrackGroupInfo trackGroupInfo = trackGroups.get(i);
            if (trackGroupInfo.isSupported() && trackGroupInfo.getType() == trackType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackGroupArray other = (TrackGroupArray) obj;
        // Compares the lists in order, so the same groups in a different order are not equal.
        return trackGroups.equals(other.trackGroups);
    }

    @Override
    public int hashCode() {
        return trackGroups.hashCode();
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Each group is turned into its own bundle, and the list is stored under key "0".
        bundle.putParcelableArrayList(
                keyName(0), BundleCollectionUtil.toBundleArrayList(trackGroups));
        return bundle;
    }
}
