/*
 * Reports errors from a QuickMarkObserver source to a player view as an onWMError event. onError
 * logs the message and builds a map holding a fixed code and the error joined to the message. It
 * then posts delivery to the main looper, so the view is called on the main thread on this path.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;

import com.alneren.video.players.FCBaseExoPlayerView;

import internal.QuickMarkObserver;

import java.util.HashMap;
import java.util.Map;

public final class WmErrorListener implements QuickMarkObserver {
    private final FCBaseExoPlayerView playerView;

    public WmErrorListener(FCBaseExoPlayerView playerView) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        this.playerView = playerView;
    }

    // Forwards the error event to the player view; runs on the main thread
    private static final void dispatchError(WmErrorListener listener, Map event) {
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(event, "$event");
        listener.playerView.sendEvent("onWMError", event);
    }

    @Override
    public void onError(com.alneren.video.quickmarkview.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        // Level 6 is the value of android.util.Log.ERROR.
        LogProvider.getInstance().getLogger().log(6, "WMMessageListener onError", message);
        // For example, an error that prints as TIMEOUT with the message "lost" gives TIMEOUT_lost.
        String errorMessage = new StringBuilder().append(error).append('_').append(message).toString();
        Map event = new HashMap<>();
        event.put("errorCode", "WM_ERROR");
        event.put("errorMessage", errorMessage);
        // A new main-looper Handler is made on each call, and the lambda captures this listener
        // and the event map.
        new Handler(Looper.getMainLooper()).post(() -> dispatchError(this, event));
    }
}
