package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

/**
 * Receives events sent by a player to its registered listeners.
 * Default listener: each method only rejects null arguments, and the error code defaults to -1.
 */
public interface PlayerEventListener {
    void onEvent(PlayerEvent event);

    default int getErrorCode() {
        return -1;
    }

    default void onEvent(Object videoPlayer, Map<String, Object> properties) {
        Intrinsics.checkNotNull(videoPlayer, "videoPlayer");
        Intrinsics.checkNotNull(properties, "properties");
    }

    default void onError(Map<String, Object> errorProps) {
        Intrinsics.checkNotNull(errorProps, "errorProps");
    }
}
