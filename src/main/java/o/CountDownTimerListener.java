package o;

import java.util.Date;

/**
 * Told when a countdown reaches its end date.
 */
public interface CountDownTimerListener {
    void onTimerCompleted(Date date);
}
