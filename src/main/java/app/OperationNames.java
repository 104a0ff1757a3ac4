package app;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * GraphQL operation names as they go into a URL path.
 */
public final class OperationNames {
    private OperationNames() {
    }

    /** The name percent-encoded (UTF-8), so that it stays one path segment. */
    public static String toPathSegment(String operationName) {
        try {
            return URLEncoder.encode(operationName, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
