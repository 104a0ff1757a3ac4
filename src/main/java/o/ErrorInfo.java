package o;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.HttpDataSource;

import java.util.HashMap;
import java.util.Map;

/** What a player error tells its listeners beside its code: how to recover and its details. */
public final class ErrorInfo {
    private ErrorInfo() {
    }

    public static final class Helper {
        private Helper() {
        }

        /**
         * AUTO_RETRY (prepare again at the live edge) for a stream that fell behind its live window
         * or lost its connection; AUTO_RESTART (load the source again) for a stream that could not
         * be parsed, decoded or decrypted; NO_RETRY for the rest (missing files, refused requests).
         */
        public static String getRetryType(int errorCode) {
            switch (errorCode) {
                case PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW:
                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                case PlaybackException.ERROR_CODE_TIMEOUT:
                    return "AUTO_RETRY";
                default:
                    int kind = errorCode / 1000;
                    // 3xxx parsing, 4xxx decoding, 6xxx DRM.
                    return kind == 3 || kind == 4 || kind == 6 ? "AUTO_RESTART" : "NO_RETRY";
            }
        }

        /** The error's code, name, message, cause and, for a refused HTTP request, its status. */
        public static Map<String, Object> getErrorMetaData(PlaybackException error) {
            Map<String, Object> data = new HashMap<>();
            data.put("errorCode", error.errorCode);
            data.put("errorCodeName", error.getErrorCodeName());
            data.put("message", error.getMessage());
            data.put("timestampMs", error.timestampMs);
            Throwable cause = error.getCause();
            if (cause != null) {
                data.put("cause", cause.getClass().getSimpleName() + ": " + cause.getMessage());
            }
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                data.put("responseCode", ((HttpDataSource.InvalidResponseCodeException) cause).responseCode);
            }
            return data;
        }
    }
}
