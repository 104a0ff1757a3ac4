/*
 * Presents one fixed cue list as a subtitle with a single event at time 0, returning the same list
 * for any query time and never reporting a next event.
 */
package o;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;
import java.util.List;

final class StaticSegmentIndex implements Subtitle {
    private final List<Cue> segments;

    @Override // androidx.media3.extractor.text.Subtitle
    public long getEventTime(int i) {
        // Any index yields 0; unlike getEventTimeCount's single event, the index is not checked.
        return 0L;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public int getNextEventTimeIndex(long j) {
        // -1 is returned for every time, negative ones included.
        return -1;
    }

    public StaticSegmentIndex(List<Cue> list) {
        this.segments = list;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public List<Cue> getCues(long j) {
        return this.segments;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public int getEventTimeCount() {
        return 1;
    }
}
