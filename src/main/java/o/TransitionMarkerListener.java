/*
 * Collects Fabric render-pipeline marker timestamps per tag and reports them when a batch
 * finishes. logFabricMarker keeps one MarkerTimings per tag in a shared map and records each
 * tracked marker into it. On FABRIC_BATCH_EXECUTION_END it hands that object to every registered
 * listener, then drops it from the map. MarkerTimings exposes the stored times and the
 * start-to-end durations.
 */
package o;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransitionMarkerListener implements ReactMarker.FabricMarkerListener {

  public static final TransitionType TYPE_A = new TransitionType();
  public static final TransitionType TYPE_B = new TransitionType();
  public static final TransitionType TYPE_C = new TransitionType();
  public static final TransitionType TYPE_D = new TransitionType();
  public static final TransitionType TYPE_E = new TransitionType();

  public static class MarkerTimings {
    private final long tag;
    private final Map<ReactMarkerConstants, Long> times;

    private MarkerTimings(int tag) {
      // The map is keyed by marker constant, so a marker logged twice for the same tag keeps only
      // its later timestamp.
      this.times = new HashMap<>();
      this.tag = tag;
    }

    private void recordTime(ReactMarkerConstants marker, long timestamp) {
      times.put(marker, timestamp);
    }

    private long getTime(ReactMarkerConstants marker) {
      Long time = times.get(marker);
      // -1 stands for a marker never recorded for this tag.
      return time != null ? time : -1;
    }

    public long getTag() {
      return tag;
    }

    public long getCommitStart() {
      return getTime(ReactMarkerConstants.FABRIC_COMMIT_START);
    }

    public long getCommitEnd() {
      return getTime(ReactMarkerConstants.FABRIC_COMMIT_END);
    }

    public long getFinishTransactionStart() {
      return getTime(ReactMarkerConstants.FABRIC_FINISH_TRANSACTION_START);
    }

    public long getFinishTransactionEnd() {
      return getTime(ReactMarkerConstants.FABRIC_FINISH_TRANSACTION_END);
    }

    public long getDiffStart() {
      return getTime(ReactMarkerConstants.FABRIC_DIFF_START);
    }

    public long getDiffEnd() {
      return getTime(ReactMarkerConstants.FABRIC_DIFF_END);
    }

    public long getLayoutStart() {
      return getTime(ReactMarkerConstants.FABRIC_LAYOUT_START);
    }

    public long getLayoutEnd() {
      return getTime(ReactMarkerConstants.FABRIC_LAYOUT_END);
    }

    public long getBatchExecutionStart() {
      return getTime(ReactMarkerConstants.FABRIC_BATCH_EXECUTION_START);
    }

    public long getBatchExecutionEnd() {
      return getTime(ReactMarkerConstants.FABRIC_BATCH_EXECUTION_END);
    }

    /**
     * A missing marker counts as -1 in these subtractions: an end of 500 with no start gives 501,
     * and neither recorded gives 0.
     */
    public long getCommitDuration() {
      return getCommitEnd() - getCommitStart();
    }

    public long getLayoutDuration() {
      return getLayoutEnd() - getLayoutStart();
    }

    public long getDiffDuration() {
      return getDiffEnd() - getDiffStart();
    }

    public long getFinishTransactionDuration() {
      return getFinishTransactionEnd() - getFinishTransactionStart();
    }

    public long getBatchExecutionDuration() {
      return getBatchExecutionEnd() - getBatchExecutionStart();
    }
  }

  /**
   * Holds timings in progress, keyed by tag. An entry lives from that tag's first tracked marker
   * until its batch execution end; a tag that never reaches that marker stays here.
   */
  private final Map<Integer, MarkerTimings> markers = new HashMap<>();
  /**
   * This is a plain list: a listener added twice is notified twice, and removeListener drops one
   * occurrence.
   */
  private final List<Listener> listeners = new ArrayList<>();

  public interface Listener {
    void onMarker(MarkerTimings timings);
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  @Override
  public void logFabricMarker(ReactMarkerConstants marker, String name, int tag, long timestamp) {
    // Markers outside the tracked set leave all state untouched.
    if (isTrackedMarker(marker)) {
      MarkerTimings timings = markers.get(tag);
      // The first tracked marker for a tag creates its timings object.
      if (timings == null) {
        timings = new MarkerTimings(tag);
        markers.put(tag, timings);
      }
      timings.recordTime(marker, timestamp);

      // When the batch execution ends, notify listeners and clean up the timings for this tag
      if (marker == ReactMarkerConstants.FABRIC_BATCH_EXECUTION_END) {
        // Listeners run before removal and receive the same object. After removal, a later marker
        // with this tag starts a fresh MarkerTimings.
        notifyListeners(timings);
        markers.remove(tag);
      }
    }
  }

  private void notifyListeners(MarkerTimings timings) {
    // Listeners run synchronously in registration order. One that adds or removes listeners inside
    // onMarker would make the ArrayList iterator throw ConcurrentModificationException.
    for (Listener listener : listeners) {
      listener.onMarker(timings);
    }
  }

  private static boolean isTrackedMarker(ReactMarkerConstants marker) {
    // Twelve markers pass: the start and end of commit, finish transaction, diff, layout, batch
    // execution and main-thread UI update.
    return marker == ReactMarkerConstants.FABRIC_COMMIT_START ||
            marker == ReactMarkerConstants.FABRIC_COMMIT_END ||
            marker == ReactMarkerConstants.FABRIC_FINISH_TRANSACTION_START ||
            marker == ReactMarkerConstants.FABRIC_FINISH_TRANSACTION_END ||
            marker == ReactMarkerConstants.FABRIC_DIFF_START ||
            marker == ReactMarkerConstants.FABRIC_DIFF_END ||
            marker == ReactMarkerConstants.FABRIC_LAYOUT_START ||
            marker == ReactMarkerConstants.FABRIC_LAYOUT_END ||
            marker == ReactMarkerConstants.FABRIC_BATCH_EXECUTION_START ||
            marker == ReactMarkerConstants.FABRIC_BATCH_EXECUTION_END ||
            marker == ReactMarkerConstants.FABRIC_UPDATE_UI_MAIN_THREAD_START ||
            marker == ReactMarkerConstants.FABRIC_UPDATE_UI_MAIN_THREAD_END;
  }
}
