/*
 * Tracks which time ranges contain a given time and tells a listener which ranges joined or left
 * that set since the previous update. update keeps ranges whose bounds strictly enclose the time,
 * treating a null start or end as unbounded, diffs the result against active and then replaces
 * active. The listener runs only when at least one range was added or removed.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TimeRangeTracker {
    /**
     * Ranges that matched on the previous update; starts empty, so the first update reports every
     * match as added.
     */
    public List<TimeRange> active;
    /**
     * Receives the added ranges first and the removed ranges second, and must be set before any
     * update that changes the active set.
     */
    public Function2<? super List<TimeRange>, ? super List<TimeRange>, Unit> changeListener;
    public Function1<? super List<Pair<Integer, Float>>, Unit> callback;
    public boolean enabled;
    /**
     * When null, no range matches, so every active range is reported as removed on the next
     * update.
     */
    public List<TimeRange> ranges;

    public TimeRangeTracker(Context context) {
        // The context is checked for null but is not stored.
        Intrinsics.checkNotNullParameter(context, "context");
        this.active = new ArrayList();
    }

    // Recomputes the ranges containing the given time and reports newly active and no longer active ones.
    public final void update(long time) {
        List<TimeRange> current = new ArrayList<>();
        List<TimeRange> list = this.ranges;
        if (list != null) {
            for (TimeRange range : list) {
                Number start = range.start;
                // Both bounds are strict: with start 100 and end 200, times 100 and 200 are
                // excluded and 150 is included.
                if ((start == null ? Long.MIN_VALUE : start.longValue()) < time) {
                    Number end = range.end;
                    if ((end == null ? Long.MAX_VALUE : end.longValue()) > time) {
                        current.add(range);
                    }
                }
            }
        }
        Collection<TimeRange> removedRanges = new ArrayList<>();
        for (TimeRange range : this.active) {
            // Membership uses TimeRange.equals, so a range counts as still active if an equal
            // range is matched again.
            if (!current.contains(range)) {
                removedRanges.add(range);
            }
        }
        List removed = (List) removedRanges;
        Collection<TimeRange> added = new ArrayList<>();
        for (TimeRange range : current) {
            if (!this.active.contains(range)) {
                added.add(range);
            }
        }
        // active is replaced before the listener runs, so a listener that calls update again diffs
        // against the new set.
        this.active = current;
        if ((!removed.isEmpty()) || (!added.isEmpty())) {
            Function2 listener = this.changeListener;
            if (listener == null) {
                // Reports the missing listener through Intrinsics before the call.
                Intrinsics.throwUninitializedPropertyAccessException("onMetadataUpdated");
                listener = null;
            }
            listener.invoke(added, removed);
        }
    }
}
