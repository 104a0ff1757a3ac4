package o;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.TimerTask;

/**
 * A one-shot countdown on the main thread that can be paused: once started, its task runs when
 * the delay has passed while the countdown was running. A pause keeps the time left, a resume
 * counts down what was left, a start counts the whole delay again.
 */
public final class PausableTimer {
    private final long delayMs;
    private final TimerTask task;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fire = this::fire;
    private long remainingMs;
    private long startedAt;
    private boolean running;
    private boolean paused;

    public PausableTimer(long delayMs, TimerTask task) {
        this.delayMs = delayMs;
        this.task = task;
    }

    public void start() {
        stop();
        remainingMs = delayMs;
        schedule();
    }

    public void stop() {
        handler.removeCallbacks(fire);
        running = false;
        paused = false;
    }

    /** Does nothing unless the countdown is running. */
    public void pause() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(fire);
        remainingMs = Math.max(0L, remainingMs - (SystemClock.uptimeMillis() - startedAt));
        running = false;
        paused = true;
    }

    /** Does nothing unless the countdown was paused. */
    public void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        schedule();
    }

    private void schedule() {
        startedAt = SystemClock.uptimeMillis();
        running = true;
        handler.postDelayed(fire, remainingMs);
    }

    private void fire() {
        running = false;
        task.run();
    }
}
