/*
 * Result of a fetch: a success flag, a body stream, error text and a content type, closed when the
 * caller is done.
 */
package o;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface FetchResult extends Closeable {
    boolean isSuccessful();
    InputStream getInputStream() throws IOException;
    String getErrorMessage();
    String getContentType();
}
