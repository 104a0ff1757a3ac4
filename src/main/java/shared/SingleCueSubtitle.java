/*
 * Subtitle with a single cue list, one cue or none for EMPTY, that is active from time zero
 * onward. It reports exactly one event time, 0: before zero, getCues is empty and the next event
 * index is 0; from zero on, the cues show and there is no next event (-1).
 */
package shared;

import java.util.Collections;
import java.util.List;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;

final class SingleCueSubtitle implements Subtitle {
  public static final SingleCueSubtitle EMPTY = new SingleCueSubtitle();

  private final List<Cue> states;

  public SingleCueSubtitle(Cue cue) {
    this.states = Collections.singletonList(cue);
  }

  private SingleCueSubtitle() {
    states = Collections.emptyList();
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return timeUs >= 0 ? states : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return timeUs < 0 ? 0 : -1;
  }
}
