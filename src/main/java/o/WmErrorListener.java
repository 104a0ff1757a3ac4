package o;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;

import com.alneren.video.players.FCBaseExoPlayerView;

import java.util.HashMap;
import java.util.Map;

public final class WmErrorListener implements getSuggestedMinimumWidth {
    private final FCBaseExoPlayerView playerView;

    public WmErrorListener(FCBaseExoPlayerView playerView) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        this.playerView = playerView;
    }

    // Forwards the error event to the player view; runs on the main thread
    private static final void dispatchError(WmErrorListener listener, Map event) {
        Intrinsics.checkNotNullParameter(listener, "this$0");
        Intrinsics.checkNotNullParameter(event, "$event");
        listener.playerView.Instrument("onWMError", event);
    }

    @Override
    public void valueOf(com.alneren.video.quickmarkview.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        getDependencySortedChildren.values.$values(6, "WMMessageListener onError", message);
        // Joins the error's string form and the message with '_'.
        String errorMessage = new StringBuilder().append(error).append('_').append(message).toString();
        Map event = new HashMap<>();
        // The code is always WM_ERROR, so the specific error is carried only in errorMessage.
        event.put("errorCode", "WM_ERROR");
        event.put("errorMessage", errorMessage);
        // Reaches the player view through the main looper, so errors reported on any thread are
        // delivered on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> dispatchError(this, event));
    }
}
