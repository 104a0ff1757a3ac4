/*
 * Runnable that reads the position and duration of a ProgressTracker's player and passes them to
 * the tracker's listener. It then reposts the tracker's progress runnable 200 ms later, so it
 * polls until the tracker is marked stopped.
 */
package o;

public final class PositionReporter implements Runnable {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final ProgressTracker selector;

    public PositionReporter(ProgressTracker selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        ProgressTracker selector = this.selector;
        // Returning before the repost ends the polling loop.
        if (selector.stopped) {
            return;
        }
        long positionMs = selector.player.getCurrentPosition();
        Long duration = Long.valueOf(selector.player.getDuration());
        // The player's unset-time sentinel becomes null, so an unknown duration is never reported.
        duration = duration.longValue() != TIME_UNSET ? duration : null;
        // Nothing is reported while the position is still zero.
        Long reportedDuration = (duration == null || positionMs == 0) ? null : duration;
        if (reportedDuration != null) {
            long durationMs = reportedDuration.longValue();
            ProgressListener listener = selector.listener;
            if (listener != null) {
                listener.onProgress(positionMs, durationMs);
            }
        }
        // The repost happens even when nothing was reported, so polling continues while the
        // duration is unknown or the position is zero.
        selector.getHandler().postDelayed(selector.getProgressRunnable(), 200L);
    }

}
