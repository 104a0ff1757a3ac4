/*
 * Loads one whole resource into memory and serves it as a single sample on one track of the given
 * format. continueLoading starts one load on a Loader; DataLoadable reads the bytes into a growing
 * array, and loadCompleted stores that array and its size and sets finished. Each selected track
 * gets a SampleStream that reads these shared fields: it sends the format first, then the whole
 * buffer as one key frame at time zero, then end of stream. Load errors are retried as the
 * LoadErrorHandlingPolicy says or, when treatErrorsAsEndOfStream allows, end the stream early.
 */
package shared;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

final class SingleSampleMediaPeriod implements MediaPeriod, Loader.Callback<Loader.Loadable> {
  private final DataSpec dataSpec;
    private final DataSource.Factory dataSourceFactory;
    private final TransferListener transferListener;
    /**
     * Format of the single track, sent downstream before the sample.
     */
    final Format trackFormat;
    private final long startTimeUs;
    private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private final MediaSourceEventListener.EventDispatcher eventDispatcher;
    /**
     * One group holding one track, the given format.
     */
    private final TrackGroupArray trackGroups;
    /**
     * Streams handed out by selectTracks, kept so seekToUs can reset each one.
     */
    private final ArrayList<SampleStream> sampleStreams;
    /**
     * Runs the single load and keeps its error for maybeThrowError.
     */
    final Loader loader;
  /**
   * Count of valid bytes at the start of data; the array can be longer because DataLoadable
   * doubles its buffer.
   */
  int dataSize;
    /**
     * Loaded sample, set when a load completes; it stays null after an error treated as end of
     * stream, which readData turns into end of stream.
     */
    byte[] data;
    /**
     * Set by a completed load or an error treated as end of stream; it makes streams ready and
     * stops further loads.
     */
    boolean finished;
    /**
     * When true, a final load error ends the stream instead of surfacing through maybeThrowError.
     */
    final boolean treatErrorsAsEndOfStream;

  
  /**
   * No load starts here; loading begins on the first continueLoading call.
   */
  public SingleSampleMediaPeriod(DataSpec dataSpec,
      DataSource.Factory dataSourceFactory,
      TransferListener transferListener,
      Format trackFormat,
      long startTimeUs,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      MediaSourceEventListener.EventDispatcher eventDispatcher,
      boolean treatErrorsAsEndOfStream) {
    this.dataSpec = dataSpec;
    this.dataSourceFactory = dataSourceFactory;
    this.transferListener = transferListener;
    this.trackFormat = trackFormat;
    this.startTimeUs = startTimeUs;
    this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    this.eventDispatcher = eventDispatcher;
    this.treatErrorsAsEndOfStream = treatErrorsAsEndOfStream;
    trackGroups = new TrackGroupArray(new TrackGroup[] {new TrackGroup(new Format[] {trackFormat})});
    sampleStreams = new ArrayList<>();
    loader = new Loader("SingleSampleMediaPeriod");
  }

  /**
   * Releases the Loader created in the constructor.
   */
  public void release() {
    loader.release();
  }

  /**
   * Preparation finishes at once because the track list comes from the format alone and needs no
   * data.
   */
  @Override
  public void prepare(MediaPeriod.Callback callback, long positionUs) {
    callback.onPrepared(this);
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    return trackGroups;
  }

  /**
   * A stream is dropped when its selection is cleared or may not be retained; any slot that then
   * has a selection but no stream gets a new SampleStream, flagged for reset. E.g. a new selection
   * in an empty slot gets a fresh stream with its reset flag true, while a retained stream is left
   * as is. The position is returned unchanged.
   */
  @Override
  public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags,
      androidx.media3.exoplayer.source.SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
    for (int i = 0; i < selections.length; i++) {
      androidx.media3.exoplayer.source.SampleStream stream = streams[i];
      if (stream != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
        sampleStreams.remove(stream);
        streams[i] = null;
      }
      if (streams[i] == null && selections[i] != null) {
        SampleStream sampleStream = new SampleStream();
        sampleStreams.add(sampleStream);
        streams[i] = sampleStream;
        streamResetFlags[i] = true;
      }
    }
    return positionUs;
  }

  /**
   * Seek parameters are ignored; the position is used as given.
   */
  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    return positionUs;
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
    // Do nothing.
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    // Do nothing.
  }

  @Override
  public boolean continueLoading(long positionUs) {
    // At most one load runs. No load starts once finished, or while loader.isLoading() or
    // loader.hasFatalError() is true. True is returned only when a load was started.
    if (finished || loader.isLoading() || loader.hasFatalError()) {
      return false;
    }
    // Each load gets a fresh DataSource, with the transfer listener attached when one was given.
    DataSource resource = dataSourceFactory.createDataSource();
    if (transferListener != null) {
      resource.addTransferListener(transferListener);
    }
    DataLoadable loadable = new DataLoadable(dataSpec, resource);
    long elapsedRealtime = loader.startLoading(loadable, this,
        loadErrorHandlingPolicy.getMinimumLoadableRetryCount(1));
    // The start event carries the loadable's id and the time returned by startLoading.
    eventDispatcher.loadStarted(
        new LoadEventInfo(loadable.loadTaskId, dataSpec, elapsedRealtime),
        1,
        -1,
        trackFormat,
        0,
        null,
        0,
        startTimeUs);
    return true;
  }

  @Override
  public boolean isLoading() {
    return loader.isLoading();
  }

  /**
   * Long.MIN_VALUE while a load runs or once finished, so nothing more is asked for; otherwise 0
   * asks for the single load from the start.
   */
  @Override
  public long getNextLoadPositionUs() {
    return finished || loader.isLoading() ? Long.MIN_VALUE : 0;
  }

  @Override
  public long readDiscontinuity() {
    // Returns Long.MIN_VALUE + 1, the same value onLoadError compares retry delays with.
    return -9223372036854775807L;
  }

  @Override
  public long getBufferedPositionUs() {
    // Same Long.MIN_VALUE marker as getNextLoadPositionUs once finished; until then nothing counts
    // as buffered past 0.
    return finished ? Long.MIN_VALUE : 0;
  }

  @Override
  public void maybeThrowPrepareError() {
    // Do nothing.
  }

  /**
   * Any seek rewinds streams that reached end of stream so the sample can be read again; streams
   * still waiting to send the format keep that state.
   */
  @Override
  public long seekToUs(long positionUs) {
    for (int i = 0; i < sampleStreams.size(); i++) {
      sampleStreams.get(i).resetState();
    }
    return positionUs;
  }

  /**
   * Loader callbacks cast to DataLoadable, the only loadable continueLoading starts.
   */
  @Override
  public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
    loadCompleted((DataLoadable) loadable, elapsedRealtimeMs, loadDurationMs);
  }

  /**
   * The bytes counted by the StatsDataSource give the valid length of data, and data must be
   * non-null, which holds once load has allocated its buffer. Setting finished makes each
   * SampleStream ready and blocks new loads.
   */
  public void loadCompleted(DataLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
    dataSize = (int) loadable.dataSource.getBytesRead();
    data = Assertions.checkNotNull(loadable.data);
    finished = true;
    StatsDataSource dataSource = loadable.dataSource;
    dataSource.getLastOpenedUri();
    dataSource.getLastResponseHeaders();
    LoadEventInfo loadEventInfo = new LoadEventInfo();
    eventDispatcher.loadCompleted(
        loadEventInfo,
        1,
        -1,
        trackFormat,
        0,
        null,
        0,
        startTimeUs);
  }

  @Override
  public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs,
      boolean released) {
    loadCanceled((DataLoadable) loadable, elapsedRealtimeMs, loadDurationMs);
  }

  /**
   * Reports the cancel with no track format; data and finished are left as they were, so a later
   * continueLoading can start a new load.
   */
  public void loadCanceled(DataLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
    StatsDataSource dataSource = loadable.dataSource;
    dataSource.getLastOpenedUri();
    dataSource.getLastResponseHeaders();
    dataSource.getBytesRead();
    LoadEventInfo loadEventInfo = new LoadEventInfo();
    eventDispatcher.loadCanceled(
        loadEventInfo,
        1,
        -1,
        null,
        0,
        null,
        0,
        startTimeUs);
  }

  @Override
  public Loader.LoadErrorAction onLoadError(
      Loader.Loadable loadable,
      long elapsedRealtimeMs,
      long loadDurationMs,
      IOException error,
      int errorCount) {
    return onLoadError((DataLoadable) loadable,
        elapsedRealtimeMs,
        loadDurationMs,
        error,
        errorCount);
  }

  /**
   * Decides between retrying, ending the stream quietly, or a fatal stop, and reports a load-error
   * event in every case.
   */
  public Loader.LoadErrorAction onLoadError(
      DataLoadable loadable,
      long elapsedRealtimeMs,
      long loadDurationMs,
      IOException error,
      int errorCount) {
    StatsDataSource dataSource = loadable.dataSource;
    dataSource.getLastOpenedUri();
    dataSource.getLastResponseHeaders();
    dataSource.getBytesRead();
    LoadEventInfo loadEventInfo = new LoadEventInfo();
    MediaLoadData mediaLoadData =
        new MediaLoadData(
            1,
            -1,
            trackFormat,
            0,
            null,
            0,
            Util.usToMs(startTimeUs));
    long retryDelayMs =
        loadErrorHandlingPolicy.getRetryDelayMsFor(
            new LoadErrorHandlingPolicy.LoadErrorInfo(
                error, errorCount));
    // The policy gives up when it returns no delay (Long.MIN_VALUE + 1) or the error count reaches
    // its minimum retry count; e.g. with a minimum of 3, the third error counts as final.
    boolean loadErrorHandlingPolicyTreatsErrorAsEndOfStream =
        retryDelayMs == -9223372036854775807L
            || errorCount >= loadErrorHandlingPolicy.getMinimumLoadableRetryCount(1);
    Loader.LoadErrorAction loadErrorAction;
    // Only when this period and the policy both treat the error as final does the load stop
    // quietly: finished is set while data stays null, so readers get end of stream.
    if (treatErrorsAsEndOfStream && loadErrorHandlingPolicyTreatsErrorAsEndOfStream) {
      Logger.warn("Loading failed, treating as end-of-stream.", error);
      finished = true;
      loadErrorAction = Loader.DONT_RETRY;
    } else {
      // Otherwise the load retries after the policy's delay, or takes Loader.DONT_RETRY_FATAL when there
      // is no delay.
      loadErrorAction =
          retryDelayMs != -9223372036854775807L
              ? Loader.createRetryAction(false, retryDelayMs)
              : Loader.DONT_RETRY_FATAL;
    }
    // Any action that is not a retry is reported as canceled in the error event.
    boolean wasCanceled = !loadErrorAction.isRetry();
    eventDispatcher.loadError(
        loadEventInfo,
        1,
        -1,
        trackFormat,
        0,
        null,
        0,
        startTimeUs,
        error,
        wasCanceled);
    return loadErrorAction;
  }

  /**
   * Reader for the single sample that moves from sending the format to sending the sample to end
   * of stream; the state is kept per stream, while the data is shared through the outer fields.
   */
  final class SampleStream implements androidx.media3.exoplayer.source.SampleStream {

    private static final int STREAM_STATE_SEND_FORMAT = 0;
    private static final int STREAM_STATE_SEND_SAMPLE = 1;
    private static final int STREAM_STATE_END_OF_STREAM = 2;

    /**
     * Makes sure each stream fires downstreamFormatChanged only once.
     */
    private boolean formatSent;
    private int state;

    private SampleStream() {
    }

    /**
     * Called by seekToUs: only a stream at end of stream goes back to sending the sample, so a
     * seek replays the sample without resending the format.
     */
    public void resetState() {
      if (state == STREAM_STATE_END_OF_STREAM) {
        state = STREAM_STATE_SEND_SAMPLE;
      }
    }

    /**
     * Ready only after the load finished, either with data or through an error treated as end of
     * stream.
     */
    @Override
    public boolean isReady() {
      return finished;
    }

    @Override
    public void maybeThrowError() throws IOException {
      // Load errors are rethrown through loader.maybeThrowError() only when they are not being treated as
      // end of stream.
      if (!treatErrorsAsEndOfStream) {
        loader.maybeThrowError();
      }
    }

    /**
     * Trace: the first call returns -5 with the format; later calls return -3 until the load
     * finishes, then -4 with the whole sample, then -4 with only the end-of-stream flag.
     */
    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer,
        int readFlags) {
      ensureFormatSent();
      // A finished load with no data means an error was treated as end of stream, so end of stream
      // is returned before any format step.
      if (finished && data == null) {
        state = STREAM_STATE_END_OF_STREAM;
      }
      if (state == STREAM_STATE_END_OF_STREAM) {
        // Mark the buffer as end of stream.
        buffer.addFlag(4);
        return -4;
      }
      // Flag 2 forces the format to be sent.
      if ((readFlags & 2) != 0 || state == STREAM_STATE_SEND_FORMAT) {
        formatHolder.format = trackFormat;
        state = STREAM_STATE_SEND_SAMPLE;
        return -5;
      }
      if (!finished) {
        return -3;
      }
      // Mark the buffer as a key frame.
      buffer.addFlag(1);
      buffer.timeUs = 0;
      // Flag 4 omits the sample data.
      if ((readFlags & 4) == 0) {
        // Only the first dataSize bytes are copied; the rest of data is spare room left by buffer
        // doubling.
        buffer.ensureSpaceForWrite(dataSize);
        buffer.data.put(data, 0, dataSize);
      }
      // Flag 1 peeks without consuming the sample.
      if ((readFlags & 1) == 0) {
        state = STREAM_STATE_END_OF_STREAM;
      }
      return -4;
    }

    /**
     * Skipping to any position after 0 skips the one sample and ends the stream, returning 1; at
     * or before 0, or when already at the end, nothing is skipped.
     */
    @Override
    public int skipData(long positionUs) {
      ensureFormatSent();
      if (positionUs <= 0 || state == STREAM_STATE_END_OF_STREAM) {
        return 0;
      }
      state = STREAM_STATE_END_OF_STREAM;
      return 1;
    }

    /**
     * Reports the format downstream once per stream, before its first read or skip.
     */
    private void ensureFormatSent() {
      if (!formatSent) {
        eventDispatcher.downstreamFormatChanged(
            MimeTypes.getTrackType(trackFormat.sampleMimeType), trackFormat,
                0, null, 0);
        formatSent = true;
      }
    }
  }

  /**
   * Reads the whole resource for one load into a byte array, counting bytes through a
   * StatsDataSource so the period can learn the valid size.
   */
  static final class DataLoadable implements Loader.Loadable {

    /**
     * A fresh id for each loadable, reported in the load-started event.
     */
    public final long loadTaskId;
    public final DataSpec dataSpec;

    private final StatsDataSource dataSource;

    private byte[] data;

    public DataLoadable(DataSpec dataSpec, DataSource dataSource) {
      loadTaskId = LoadEventInfo.getNewId();
      this.dataSpec = dataSpec;
      this.dataSource = new StatsDataSource(dataSource);
    }

    /**
     * The buffer starts at 1024 bytes and doubles whenever it is full, and each read fills the
     * free tail; e.g. a 3000-byte resource grows to 1024, 2048 and then 4096, ending with 3000
     * bytes read. The loop stops when read returns -1, and the source is closed even when a read
     * throws.
     */
    @Override
    public void load() throws IOException {
      // We always load from the beginning, so reset the bytesRead to 0.
      dataSource.resetBytesRead();
      try {
        // Create and open the input.
        dataSource.open(dataSpec);
        // Load the sample data until the end of input (-1).
        int result = 0;
        while (result != -1) {
          // Bytes read so far is the write offset, so each read appends after the last one.
          int sampleSize = (int) dataSource.getBytesRead();
          if (data == null) {
            data = new byte[1024];
          } else if (sampleSize == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
          }
          result = dataSource.read(data, sampleSize, data.length - sampleSize);
        }
      } finally {
        DataSourceUtil.closeQuietly(dataSource);
      }
    }

    /**
     * Keeps no cancel flag, so load checks nothing between reads.
     */
    @Override
    public void cancelLoad() {
      // Do nothing.
    }
  }
}
