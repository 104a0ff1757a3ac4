/*
 * Declares a timer with a listener, start methods, current time and progress fraction.
 */
package o;

public interface AnimationTimer {
    float fraction(long startTimeMs, long endTimeMs);

    long getTime();

    void setListener(TimerCallbacks.Listener listener);

    void start();

    void start(long startTimeMillis);
}
