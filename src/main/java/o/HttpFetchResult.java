/*
 * Wraps an HTTP connection's response for callers of FetchResult. Success is judged from the
 * status code, and the body stream and content type come straight from the connection. On failure,
 * getErrorMessage builds text from the URL, the status code and the error stream.
 */
package o;

import com.airbnb.lottie.utils.Logger;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Adapts an HttpURLConnection to FetchResult. close() disconnects the connection.
 */
public class HttpFetchResult implements FetchResult {
    private final HttpURLConnection connection;
    public HttpFetchResult(final HttpURLConnection connection) {
        this.connection = connection;
    }
    @Override
    public boolean isSuccessful() {
        try {
            // Integer division groups codes by hundreds. 204 / 100 = 2 counts as success, while
            // 304 / 100 = 3 and 404 / 100 = 4 do not. An IOException while reading the code also
            // counts as failure.
            return this.connection.getResponseCode() / 100 == 2;
        } catch (final IOException ex) {
            return false;
        }
    }
    @Override
    public InputStream getInputStream() throws IOException {
        return this.connection.getInputStream();
    }
    @Override
    public String getContentType() {
        return this.connection.getContentType();
    }
    @Override
    public String getErrorMessage() {
        try {
            // Returns null on success. Otherwise the message ends with the error body, or with
            // nothing after the newline when there is no error stream.
            return this.isSuccessful() ? null : "Unable to fetch " + this.connection.getURL() + ". Failed with " + this.connection.getResponseCode() + "\n" + readErrorStream(this.connection);
        }
        catch (final IOException ex) {
            Logger.warning("get error failed ", ex);
            // An IOException from the status code or the error body is logged and its message
            // returned, so this method does not throw.
            return ex.getMessage();
        }
    }
    @Override
    public void close() {
        this.connection.disconnect();
    }
    private static String readErrorStream(final HttpURLConnection httpURLConnection) throws IOException {
        final InputStream errorStream = httpURLConnection.getErrorStream();
        if (errorStream == null) {
            return "";
        }
        // Bytes are decoded with the platform default charset. Each line gets its own '\n', so
        // non-empty text always ends in a newline.
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
        String s;
        final StringBuilder sb = new StringBuilder();
        try {
            while ((s = bufferedReader.readLine()) != null) {
                sb.append(s).append('\n');
            }
            return sb.toString();
        } finally {
            // A failure while closing is ignored so it cannot replace the text already built or an
            // exception already being thrown.
            try {
                bufferedReader.close();
            }
            catch (final Exception ex) {}
        }
    }
}
