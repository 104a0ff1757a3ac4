/*
 * Drives one PositionReporter runnable on a main-looper handler. The volatile stopped flag decides
 * whether start posts it, and stop drops any post still queued.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;

/**
 * Reports a player's progress to its listener every 200 ms (PositionReporter) from start until
 * stop.
 */
public final class ProgressTracker {
    public final Player player;
    public ProgressListener listener;
    /**
     * Starts true, so the first start() call is the one that posts the runnable.
     */
    public volatile boolean stopped = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressRunnable = new PositionReporter(this);

    public ProgressTracker(Player player, ProgressListener listener) {
        this.player = player;
        this.listener = listener;
    }

    public Handler getHandler() {
        return this.handler;
    }

    public Runnable getProgressRunnable() {
        return this.progressRunnable;
    }

    public void start() {
        // Only a stopped tracker posts, so calling start twice does not queue a second copy of the
        // runnable.
        if (this.stopped) {
            this.stopped = false;
            this.handler.post(this.progressRunnable);
        }
    }

    public void stop() {
        this.stopped = true;
        // removeCallbacks drops only a post still waiting in the handler's queue; a run already
        // executing is not interrupted.
        this.handler.removeCallbacks(this.progressRunnable);
    }
}
