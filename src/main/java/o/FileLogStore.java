package o;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import com.google.firebase.crashlytics.internal.metadata.QueueFile;

class FileLogStore implements com.google.firebase.crashlytics.internal.metadata.FileLogStore {

  private static final Charset UTF_8 = Charset.forName("UTF-8");
  private final int maxLogSize;
  private final File file;
  private QueueFile queueFile;

  /**
   * The queue file is opened lazily on the first log or read.
   */
  FileLogStore(File workingFile, int maxLogSize) {
    this.file = workingFile;
    this.maxLogSize = maxLogSize;
  }

  @Override
  public void writeToLog(long timestamp, String msg) {
    ensureStream();
    writeLog(timestamp, msg);
  }

  @Override
  public byte[] getLogAsBytes() {
    final ReadResult result = readRaw();
    if (result == null) {
      return null;
    }

    // Only the first result.length bytes are returned, as counted by the reader.
    final byte[] ret = new byte[result.length];
    System.arraycopy(result.data, 0, ret, 0, result.length);

    return ret;
  }

  @Override
  public String getLogAsString() {
    final byte[] bytes = getLogAsBytes();
    return bytes != null ? new String(bytes, UTF_8) : null;
  }

  /** Returns null if the log file does not exist or could not be opened. */
  private ReadResult readRaw() {
    // A missing file yields null without opening the queue file.
    if (!file.exists()) {
      return null;
    }

    ensureStream();
    if (queueFile == null) {
      return null;
    }

    final int[] offset = new int[] {0};
    final byte[] buffer = new byte[queueFile.usedBytes()];

    try {
      queueFile.forEach(new LogFileReadCallback(buffer, offset));
    } catch (IOException ex) {
      // After a read failure the bytes read so far are still returned.
      Logs.get().logIoError();
    }

    return new ReadResult(buffer, offset[0]);
  }

  @Override
  public void closeLogFile() {
    CommonUtils.closeOrLog(queueFile, "There was a problem closing the Crashlytics log file.");
    // Cleared so the next log or read reopens the file.
    queueFile = null;
  }

  @Override
  public void deleteLogFile() {
    // Closes first so the open handle is released before the file is removed.
    closeLogFile();
    file.delete();
  }

  /**
   * Opens the queue file if it is not open yet.
   */
  private void ensureStream() {
    if (queueFile == null) {
      try {
        queueFile = new QueueFile(file);
      } catch (IOException e) {
        Logs.get().logIoError();
      }
    }
  }

  // add a log entry to the end of the queue
  // trim down the file if it has grown too big
  private void writeLog(long timestamp, String msg) {
    if (queueFile == null) {
      // If the file could not be opened, the message is dropped.
      return;
    }

    try {
      if (msg == null) {
        // A null message is logged as the text "null".
        msg = "null";
      }

      // Keeps only the last quarter of maxLogSize characters; with maxLogSize 64, a 100-character
      // message becomes "..." plus its last 16.
      final int inMaxSize = maxLogSize / 4;
      String msgOut =
          (msg.length() > inMaxSize)
              ? "..." + msg.substring(msg.length() - inMaxSize)
              : msg;
      msgOut = msgOut.replaceAll("\r", " "); // roll up the log
      msgOut = msgOut.replaceAll("\n", " "); // into a single line

      // Locale.US fixes the digit format of the timestamp; %n appends the platform line separator.
      final byte[] bytes = String.format(Locale.US, "%d %s%n", timestamp, msgOut).getBytes(UTF_8);

      queueFile.add(bytes);

      // now that we added one, remove as many as needed to make sure we're below what we can save
      while (!queueFile.isEmpty() && queueFile.usedBytes() > maxLogSize) {
        queueFile.remove();
      }

    } catch (IOException ex) {
      Logs.get().logIoError();
    }
  }

  /** Holds the results of a raw read */
  static class ReadResult {
    public final byte[] data;
    public final int length;

    ReadResult(byte[] data, int length) {
      this.data = data;
      this.length = length;
    }
  }
}
