/*
 * Presents one fixed cue list as a subtitle with a single event at time 0, giving the list for
 * non-negative times and an empty list for negative ones.
 */
package o;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;

import java.util.Collections;
import java.util.List;

final class ForwardedSegmentIndex implements Subtitle {
    private final List<Cue> segments;

    @Override // o.CueTimeline
    public int getEventTimeCount() {
        return 1;
    }

    public ForwardedSegmentIndex(List<Cue> list) {
        this.segments = list;
    }

    @Override // o.CueTimeline
    public List<Cue> getCues(long j) {
        return j >= 0 ? this.segments : Collections.emptyList();
    }

    @Override // o.CueTimeline
    public long getEventTime(int i) {
        Assertions.checkArgument(i == 0);
        return 0L;
    }

    @Override // o.CueTimeline
    public int getNextEventTimeIndex(long j) {
        // A negative time comes before the only event, so index 0 is next; from time 0 on there is
        // no later event.
        return j < 0 ? 0 : -1;
    }
}
