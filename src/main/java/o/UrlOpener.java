package o;

import java.io.IOException;

public interface UrlOpener {
    /**
     * Returns a Closeable response for url, which the caller closes after use.
     */
    FetchResult open(final String url) throws IOException;
}
