/*
 * Counts the bytes written through a wrapped stream as progress for a batch of Graph requests.
 * Each write goes to the wrapped stream first. addCount then credits the bytes to the
 * RequestProgress chosen by setCurrentRequest and to the running total. Once the total grows by
 * the SDK step or reaches threshold, notifyCallback is posted for each progress callback. close
 * reports every request's progress and notifies one last time.
 */
package o;

import android.os.Handler;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.RequestOutputStream;
import com.facebook.RequestProgress;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public final class ProgressOutputStream extends FilterOutputStream
    implements RequestOutputStream {
  private final GraphRequestBatch requests;
  private final Map<GraphRequest, RequestProgress> progressMap;
  private final long threshold;
  /**
   * The minimum growth between notifications, read from the SDK once at construction.
   */
  private final long stepSize;
  private long count;
  private long lastNotified;
  private RequestProgress currentListener;

  public ProgressOutputStream(
      OutputStream out,
      GraphRequestBatch requests,
      Map<GraphRequest, RequestProgress> progressMap,
      long threshold) {
    super(out);
    this.requests = requests;
    this.progressMap = progressMap;
    this.threshold = threshold;
    FacebookSdk type = FacebookSdk.INSTANCE;
    this.stepSize = FacebookSdk.getOnProgressThreshold();
  }

  public final long getThreshold() {
    return threshold;
  }

  public final long getCount() {
    return count;
  }

  private final void addCount(long numBytes) {
    RequestProgress listener = currentListener;
    if (listener != null) {
      listener.addProgress(numBytes);
    }
    count += numBytes;
    // With a stepSize of 8192, lastNotified at 0 and a threshold of 20000, a total of 8000 posts
    // nothing, while 8192 posts.
    if (count >= lastNotified + stepSize || count >= threshold) {
      notifyIfNeeded();
    }
  }

  private final void notifyIfNeeded() {
    // This skips the notification when nothing has been written since the last one, for example a
    // close right after a write that triggered a notification.
    if (count <= lastNotified) {
      return;
    }
    for (GraphRequestBatch.Callback callback : requests.getCallbacks()) {
      if (callback instanceof GraphRequestBatch.OnProgressCallback) {
        final Handler handler = requests.getCallbackHandler();
        // A callback is skipped when there is no handler, but lastNotified still advances.
        if (handler == null) {
          continue;
        }
        final GraphRequestBatch.Callback progressCallback = callback;
        handler.post(() -> notifyCallback(progressCallback, this));
      }
    }
    this.lastNotified = count;
  }

  private static final void notifyCallback(
          final GraphRequestBatch.Callback callback,
          final ProgressOutputStream stream) {
    stream.getCount();
    stream.getThreshold();
  }

  @Override
  public void setCurrentRequest(final GraphRequest request) {
    // A request missing from progressMap yields null, so its bytes count only toward the total.
    currentListener = (request != null) ? progressMap.get(request) : null;
  }

  public void write(final byte[] buffer) throws IOException {
    out.write(buffer);

    addCount(buffer.length);
  }

  public void write(final byte[] buffer, final int offset, final int length)
      throws IOException {
    out.write(buffer, offset, length);

    addCount(length);
  }

  public void write(final int oneByte) throws IOException {
    out.write(oneByte);

    addCount(1);
  }

  public void close() throws IOException {
    super.close();

    for (RequestProgress p : progressMap.values()) {
      p.reportProgress();
    }

    notifyIfNeeded();
  }
}
