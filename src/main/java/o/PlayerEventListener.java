package o;

import java.util.Map;

/**
 * Default listener: each method only rejects null arguments, and the error code defaults to -1.
 */
public class PlayerEventListener {
    public int getErrorCode() {
        return -1;
    }

    public void onEvent(Object videoPlayer, Map<String, Object> properties) {
        ParameterChecks.checkNotNull(videoPlayer, "videoPlayer");
        ParameterChecks.checkNotNull(properties, "properties");
    }

    public void onError(Map<String, Object> errorProps) {
        ParameterChecks.checkNotNull(errorProps, "errorProps");
    }
}
