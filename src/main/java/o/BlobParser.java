package o;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

import app.QuickmarkBlobParser;
import app.TimelineSurface;

/**
 * Reads each watermark blob (a signed timeline of PNG surfaces, app.QuickmarkBlobParser) and shows
 * its surfaces in turn, each for its display time, over and over; after the timeline's fetch
 * interval it asks for the next blob. A timeline that reuses the previous one keeps its surfaces.
 */
public final class BlobParser {
    private final ConnectionContext client;
    private final ErrorListener errorListener;
    private final SignatureCalculator signatureCalculator;
    private final BackgroundExecutor executor;
    private final ImageUpdater imageUpdater;
    private final Closable connection;
    private List<TimelineSurface> surfaces;
    private String timelineHash;
    private int fetchInterval;
    private ScheduledFuture<?> nextSurface;
    private ScheduledFuture<?> nextFetch;
    private int surfaceGeneration;

    BlobParser(ConnectionContext client, ErrorListener errorListener, SignatureCalculator signatureCalculator,
               BackgroundExecutor executor, ImageUpdater imageUpdater, Closable connection) {
        this.client = client;
        this.errorListener = errorListener;
        this.signatureCalculator = signatureCalculator;
        this.executor = executor;
        this.imageUpdater = imageUpdater;
        this.connection = connection;
    }

    synchronized void parse(byte[] blob, boolean skipValidityCheck) throws Exception {
        QuickmarkBlobParser parser = new QuickmarkBlobParser(blob, skipValidityCheck, timelineHash, signatureCalculator, null);
        parser.parseBlob();
        if (!parser.isReusePrevious()) {
            surfaces = parser.getSurfaces();
            timelineHash = parser.getTimelineHash();
        }
        fetchInterval = parser.getFetchInterval();
        flush();
    }

    /** Stops showing surfaces and asking for blobs. */
    synchronized void reset() {
        surfaceGeneration++;
        if (nextSurface != null) nextSurface.cancel(false);
        if (nextFetch != null) nextFetch.cancel(false);
        nextSurface = null;
        nextFetch = null;
    }

    /** Shows the timeline's surfaces again from the first and plans the next fetch. */
    synchronized void flush() {
        reset();
        if (surfaces != null && !surfaces.isEmpty()) show(0);
        if (fetchInterval > 0) {
            nextFetch = executor.schedule(() -> connection.connect(timelineHash), fetchInterval * 1000L);
        }
    }

    /** The hash of the timeline shown, which the next fetch names. */
    synchronized String getBlob() {
        return timelineHash;
    }

    void close() {
        reset();
        client.executor.shutdown();
    }

    private synchronized void show(int index) {
        TimelineSurface surface = surfaces.get(index);
        imageUpdater.updateImage(surface.pngData);
        final int generation = surfaceGeneration;
        nextSurface = executor.schedule(() -> {
            synchronized (BlobParser.this) {
                if (generation == surfaceGeneration) show((index + 1) % surfaces.size());
            }
        }, Math.max(1, surface.displayDuration) * 1000L);
    }
}
