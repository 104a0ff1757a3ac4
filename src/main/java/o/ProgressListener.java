package o;

/** Hears a player's progress: its position and the stream's duration, both in milliseconds. */
public interface ProgressListener {
    void onProgress(long positionMs, long durationMs);
}
