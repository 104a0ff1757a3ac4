package o;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Format;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * For the engagement SDK (static): the activity of a context, the screen shown and the events
 * logged into its queue. For a player view: the track helper's callback; when the helper reports
 * a new selection, the view it is attached to (held weakly) reports the selected video track, on
 * the main thread. After destroy, callbacks are dropped.
 */
public final class EventDispatcher implements Callbacks.Callback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<? extends PlaybackLifecycle.Host> viewRef = new WeakReference<>(null);

    public void attach(WeakReference<? extends PlaybackLifecycle.Host> viewRef) {
        this.viewRef = viewRef;
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        viewRef = new WeakReference<>(null);
    }

    @Override
    public void run() {
        mainHandler.post(() -> {
            PlaybackLifecycle.Host view = viewRef.get();
            if (view == null || view.getTrackHelper() == null) {
                return;
            }
            TrackHelper trackHelper = view.getTrackHelper();
            Format format = trackHelper.getSelectedVideoFormat();
            if (format != null) {
                view.onTrackSelected(format, trackHelper.getSelectedVideoGroup());
            }
        });
    }

    public static Activity findActivity(Context context) {
        return ContextUtils.getActivity(context);
    }

    public static void trackScreen(String screen) {
        SdkState.getInstance().setCurrentScreen(screen);
    }

    public static void logEvent(String eventName, JSONObject eventParams) {
        EventQueue.logEvent(new EventModel(eventName, eventParams != null ? eventParams : new JSONObject()));
    }

    /** The context is the screen's; the event goes to the queue as without one. */
    public static void logEvent(String eventName, JSONObject eventParams, Context context) {
        logEvent(eventName, eventParams);
    }
}
