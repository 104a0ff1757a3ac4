/*
 * Turns MappedTrackInfo and track selections into a Media3 Tracks object, and counts excluded
 * tracks for load-error fallback. The array overload wraps each selection slot into a list per
 * renderer, then the list overload walks every renderer's groups, recording per-track support, the
 * group's adaptive flag and which tracks any selection contains. Unmapped groups are appended
 * afterward.
 */
package o;

import android.os.SystemClock;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelection;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class TrackGroupUtil {
    /**
     * Reports 1 location with none excluded, and length tracks of which i are excluded at the
     * current time.
     */
    public static LoadErrorHandlingPolicy.FallbackOptions countSupported(ExoTrackSelection selection) {
        // One timestamp is taken so every track is judged against the same moment.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = selection.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (selection.isTrackExcluded(i2, elapsedRealtime)) {
                i++;
            }
        }
        return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, length, i);
    }

    public static Tracks createTrackGroupArray(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelection[] selections) {
        ImmutableList<TrackSelection> list;
        // Slot i holds renderer i's selections, since the list overload indexes this array by
        // renderer.
        List[] listArr = new List[selections.length];
        for (int i = 0; i < selections.length; i++) {
            TrackSelection selection = selections[i];
            // A null slot becomes an empty list, so no track of that renderer is marked selected.
            if (selection != null) {
                list = ImmutableList.of(selection);
            } else {
                list = ImmutableList.of();
            }
            listArr[i] = list;
        }
        return createTrackGroupArray(mappedTrackInfo, listArr);
    }

    public static Tracks createTrackGroupArray(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, List<? extends TrackSelection>[] listArr) {
        ImmutableList.Builder<Tracks.Group> builder = new ImmutableList.Builder<>();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            // listArr must have an entry for each renderer, otherwise indexing throws
            // ArrayIndexOutOfBoundsException.
            List<? extends TrackSelection> list = listArr[i];
            for (int i2 = 0; i2 < trackGroups.length; i2++) {
                TrackGroup trackGroup = trackGroups.get(i2);
                boolean z = true;
                // Any non-zero adaptive support marks the group as adaptive.
                if (mappedTrackInfo.getAdaptiveSupport(i, i2, false) == 0) {
                    z = false;
                }
                int[] iArr = new int[trackGroup.length];
                boolean[] zArr = new boolean[trackGroup.length];
                for (int i3 = 0; i3 < trackGroup.length; i3++) {
                    iArr[i3] = mappedTrackInfo.getTrackSupport(i, i2, i3);
                    boolean z2 = false;
                    int i4 = 0;
                    while (true) {
                        if (i4 >= list.size()) {
                            break;
                        }
                        TrackSelection selection = list.get(i4);
                        // A track is selected when any selection of this renderer is on the same
                        // group and contains its index: a selection over tracks 0 and 2 gives
                        // true, false, true for a three-track group.
                        if (selection.getTrackGroup().equals(trackGroup) && selection.indexOf(i3) != -1) {
                            z2 = true;
                            break;
                        }
                        i4++;
                    }
                    zArr[i3] = z2;
                }
                builder.add(new Tracks.Group(trackGroup, z, iArr, zArr));
            }
        }
        // Unmapped groups are added with no support and nothing selected.
        TrackGroupArray unmappedGroups = mappedTrackInfo.getUnmappedTrackGroups();
        for (int i5 = 0; i5 < unmappedGroups.length; i5++) {
            TrackGroup unmappedGroup = unmappedGroups.get(i5);
            int[] iArr2 = new int[unmappedGroup.length];
            Arrays.fill(iArr2, 0);
            builder.add(new Tracks.Group(unmappedGroup, false, iArr2, new boolean[unmappedGroup.length]));
        }
        // Groups are ordered renderer by renderer in group order, with unmapped groups last.
        return new Tracks(builder.build());
    }
}
