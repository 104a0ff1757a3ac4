package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

/**
 * Default listener: each method only rejects null arguments, and the error code defaults to -1.
 */
public class PlayerEventListener {
    public int getErrorCode() {
        return -1;
    }

    public void onEvent(Object videoPlayer, Map<String, Object> properties) {
        Intrinsics.checkNotNull(videoPlayer, "videoPlayer");
        Intrinsics.checkNotNull(properties, "properties");
    }

    public void onError(Map<String, Object> errorProps) {
        Intrinsics.checkNotNull(errorProps, "errorProps");
    }
}
