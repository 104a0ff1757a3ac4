package o;

import androidx.media3.common.text.Cue;
import java.util.List;

/**
 * One event at time 0, and every query returns the full list, even for negative times.
 */
final class StaticSegmentIndex implements CueTimeline {
    private final List<Cue> segments;

    @Override // o.CueTimeline
    public long getEventTime(int i) {
        return 0L;
    }

    @Override // o.CueTimeline
    public int getNextEventTimeIndex(long j) {
        // No later event is ever reported.
        return -1;
    }

    public StaticSegmentIndex(List<Cue> list) {
        this.segments = list;
    }

    @Override // o.CueTimeline
    public List<Cue> getCues(long j) {
        return this.segments;
    }

    @Override // o.CueTimeline
    public int getEventTimeCount() {
        return 1;
    }
}
