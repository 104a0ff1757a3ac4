/*
 * Keeps at most one current and one pending record, each pairing a weakly held callback with a
 * duration, and drives them with timeout messages posted to a main-looper handler. show either
 * refreshes the current record's timeout or parks the callback as pending and asks the current one
 * to leave with event 4. showNext promotes the pending record once onDismissed reports the current
 * one gone, or at once if there is none. Timeouts deliver event 2 through onDismiss(int). Every
 * public method works under lock, and each timeout message uses its record as the token so it can
 * be removed per record.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CallbackQueueManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CallbackQueueManager instance;
    private CallbackRecord current;
    private final Object lock = new Object();
    /**
     * Only what 0 is handled here; it carries the record whose timer ran out, and other codes
     * return false so the handler's default processing sees them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != 0) {
                return false;
            }
            onTimeout((CallbackRecord) message.obj);
            return true;
        }
    });
    private CallbackRecord pending;

    public interface Callback2 {
        void onDismiss();

        void onDismiss(int i);
    }

    /**
     * The callback is held weakly, so a collected callback makes its record inert; duration stays
     * mutable so show can change it in place.
     */
    static class CallbackRecord {
        private final WeakReference<Callback2> callbackRef;
        private int duration;

        CallbackRecord(int duration, Callback2 callback) {
            this.callbackRef = new WeakReference(callback);
            this.duration = duration;
        }

        /**
         * Matches by identity; null never matches, including when the referent has been collected.
         */
        boolean matches(Callback2 callback) {
            return callback != null && this.callbackRef.get() == callback;
        }
    }

    public static CallbackQueueManager getInstance() {
        if (instance == null) {
            instance = new CallbackQueueManager();
        }
        return instance;
    }

    private CallbackQueueManager() {
    }

    public void show(int duration, Callback2 callback) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                current.duration = duration;
                // Cleared here as well as in scheduleTimeout because a duration of -2 schedules
                // nothing, and the old timer must not survive.
                this.handler.removeCallbacksAndMessages(this.current);
                scheduleTimeout(this.current);
            } else {
                // There is a single pending slot: a different callback replaces any record already
                // waiting.
                if (isPendingRecord(callback)) {
                    pending.duration = duration;
                } else {
                    pending = new CallbackRecord(duration, callback);
                }
                // When a live current callback receives event 4, promotion waits for its
                // onDismissed; if there is no current record or its callback was collected, the
                // pending one is shown now.
                if (current == null || !dispatch(current, 4)) {
                    current = null;
                    showNext();
                }
            }
        }
    }

    public void dismiss(Callback2 callback, int event) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                dispatch(current, event);
            } else if (isPendingRecord(callback)) {
                dispatch(pending, event);
            }
        }
    }

    public void onDismissed(Callback2 callback) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                current = null;
                if (pending != null) {
                    showNext();
                }
            }
        }
    }

    public void resume(Callback2 callback) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    public void pause(Callback2 callback) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                this.handler.removeCallbacksAndMessages(this.current);
            }
        }
    }

    public void restart(Callback2 callback) {
        synchronized (this.lock) {
            if (isCurrentRecord(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    public boolean isShowing(Callback2 callback) {
        boolean z;
        synchronized (this.lock) {
            z = isCurrentRecord(callback) || isPendingRecord(callback);
        }
        return z;
    }

    /**
     * Promotion calls the no-argument onDismiss and starts no timer; a timeout only begins on a
     * later show, resume or restart for that callback. A collected callback leaves both slots
     * empty.
     */
    private void showNext() {
        if (pending != null) {
            current = pending;
            pending = null;
            Callback2 callback = (Callback2) current.callbackRef.get();
            if (callback != null) {
                callback.onDismiss();
            } else {
                current = null;
            }
        }
    }

    private static boolean dispatch(CallbackRecord r, int event) {
        Callback2 callback = (Callback2) r.callbackRef.get();
        if (callback == null) {
            return false;
        }
        callback.onDismiss(event);
        return true;
    }

    private boolean isCurrentRecord(Callback2 callback) {
        return current != null && current.matches(callback);
    }

    private boolean isPendingRecord(Callback2 callback) {
        return pending != null && pending.matches(callback);
    }

    /**
     * -2 means no timer, a positive value is taken as milliseconds, -1 maps to 3000 and any other
     * value to 6000; for example 0 or -5 both give 6000. Earlier messages for the record are
     * removed first, so it has one timer at most.
     */
    private void scheduleTimeout(CallbackRecord r) {
        if (r.duration != -2) {
            int durationMs;
            if (r.duration > 0) {
                durationMs = r.duration;
            } else if (r.duration == -1) {
                durationMs = 3000;
            } else {
                durationMs = 6000;
            }
            this.handler.removeCallbacksAndMessages(r);
            this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, r), (long) durationMs);
        }
    }

    /**
     * The record may have been replaced since posting, so event 2 goes out only if it is still
     * current or pending; the slots are left for onDismissed to clear.
     */
    private void onTimeout(CallbackRecord r) {
        synchronized (this.lock) {
            if (current == r || pending == r) {
                dispatch(r, 2);
            }
        }
    }
}
