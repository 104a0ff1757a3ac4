/*
 * Client that fetches blobs through a BlobFetcher and hands each one to a BlobParser, acting
 * itself as the error, blob and connect callback for both. The flags started, failed and
 * pendingRestart decide when start, setToken and resume connect again. Any error marks the client
 * failed and reaches the caller's listener. start must run before polling begins; pause and resume
 * stop and restart it, and close pauses before closing the parser.
 */
package o;

import com.alneren.video.quickmarkview.BadParameterException;
import com.alneren.video.quickmarkview.ForbiddenMethodException;
import com.alneren.video.quickmarkview.StartFailedException;

public class QuickMarkClient implements ErrorListener, BlobCallback, Closable {

    private final boolean pushMode;
    private boolean started;
    private boolean tokenRequired;
    private boolean failed;
    private boolean pendingRestart;

    private ErrorListener errorListener;

    protected BlobFetcher blobFetcher;
    private final BlobParser blobParser;

    /**
     * Each required argument is checked in turn, and the first bad one throws
     * BadParameterException. appId, executor and client are not checked and go to the fetcher and
     * parser as given.
     */
    QuickMarkClient(final String token, final String appId, final String url,
                    final int pollInterval, final int timeoutMs,
                    final SignatureCalculator signatureCalculator,
                    final BackgroundExecutor executor, final ErrorListener errorListener, final ConnectionContext client, final ImageUpdater imageUpdater)
        throws BadParameterException {

        started = false;
        tokenRequired = true;
        failed = false;

        if (token == null || token.isEmpty()) {
            throw new BadParameterException("token cannot be null or empty");
        }

        if (url == null || url.isEmpty()) {
            throw new BadParameterException("url cannot be null or empty");
        }

        if (signatureCalculator == null) {
            throw new BadParameterException("signatureCalculator cannot be null");
        }

        if (errorListener == null) {
            throw new BadParameterException("errorListener cannot be null");
        }

        if (imageUpdater == null) {
            throw new BadParameterException("imageViewUpdater cannot be null");
        }

        setErrorListener(errorListener, client);

        pushMode = true;

        // This client is passed to both objects, so it receives their blob, error and connect
        // callbacks.
        blobFetcher = new BlobFetcher(url, token, appId, pollInterval, timeoutMs, this, client, this);
        blobParser = new BlobParser(client, this, signatureCalculator, executor, imageUpdater, this);
    }

    public QuickMarkClient(final String token, final String appId, final String url,
                           final SignatureCalculator signatureCalculator,
                           final BackgroundExecutor executor, final ErrorListener errorListener, final ConnectionContext client, final ImageUpdater imageUpdater)
            throws BadParameterException {
        // Fills in 400 as pollInterval and 180000 as timeoutMs.
        this(token, appId, url, 400, 180000,
                signatureCalculator, executor, errorListener, client, imageUpdater);
    }

    private void setErrorListener(final ErrorListener el, final ConnectionContext client) {
        // The client parameter is not used.

        errorListener = el;
    }

    public void setToken(final String token) throws ForbiddenMethodException, BadParameterException, StartFailedException {

        if (!pushMode) {
            throw new ForbiddenMethodException("call to setToken is forbidden in push mode");
        }
        if (token == null || token.isEmpty()) {
            throw new BadParameterException("the token string cannot be null or empty");
        }

        blobFetcher.setToken(token);
        // The new token is always stored. A reconnect happens only when a started client has
        // failed; otherwise the token is used at the next connect.
        if (started && failed) {
            pendingRestart = false;
            failed = false;
            if (!blobFetcher.connect(null)) {
                throw new StartFailedException("getBlob failed");
            }
        }
    }

    /**
     * Starts the polling for blobs.
     */
    public void start() throws ForbiddenMethodException, StartFailedException {

        if (!pushMode) {
            throw new ForbiddenMethodException("start call forbidden in push mode");
        }

        // A running, healthy client returns without reconnecting. A failed or unstarted client
        // clears its flags and connects. started is set only after connect succeeds, so a thrown
        // StartFailedException leaves it as it was.
        if (started && !failed) {
            return;
        }

        pendingRestart = false;
        failed = false;
        if (!blobFetcher.connect(null)) {
            throw new StartFailedException("getBlob failed (internal error)");
        }
        started = true;
    }

    public void pause() {
        blobParser.reset();
        if (pushMode) {
            // Records whether polling was live at pause, so resume reconnects only in that case,
            // and stops it until then.
            pendingRestart = blobFetcher.isConnected();
            blobFetcher.disconnect();
        }
    }

    public void resume() {
        blobParser.flush();
        // The flag is cleared before connecting, so a second resume does not reconnect again. The
        // parser's current blob is passed to the fetcher's connect.
        if (pendingRestart) {
            pendingRestart = false;
            blobFetcher.connect(blobParser.getBlob());
        }
    }

    @Override
    public void onError(final com.alneren.video.quickmarkview.Error error, final String msg) {
        // failed is set before the listener is called, so a start or setToken made from inside the
        // callback sees a failed client and reconnects.
        failed = true;
        errorListener.onError(error, msg);
    }

    @Override
    public void onBlob(final byte[] blob) {
        try {
            // Any exception from parsing becomes a pullModeInvalidBlob error, with "parsing
            // failed" as the message when the exception has none.
            blobParser.parse(blob, false);
        } catch (Exception e) {
            failed = true;
            onError(com.alneren.video.quickmarkview.Error.pullModeInvalidBlob,
                    e.getMessage() == null ? "parsing failed" : e.getMessage());
        }
    }

    @Override
    public boolean connect(final String blob) {
        // Just proxy this information to BlobFetcher
        return blobFetcher.connect(tokenRequired ? blob : null);
    }

    public void close() {
        // Pausing first resets the parser and disconnects the fetcher before the parser is closed.
        pause();
        blobParser.close();
    }
}
