package o;

import java.io.IOException;
import java.io.InputStream;

public class StreamSkipper {

  /** Skips up to {@code len} bytes and returns how many were actually skipped before the end of the stream. */
  public static long skipBytes(InputStream in, long len) throws IOException {
    ArgumentChecks.checkArgument(len >= 0);

    long bytesRead;
    // bytesRead counts bytes still to skip. Example: len 10 on a 4-byte stream returns 10 - 6 = 4.
    for (bytesRead = len; bytesRead > 0; ) {
      long n = in.skip(bytesRead);
      // skip may return 0 before the end, so one read distinguishes a stall from end of stream.
      if (n <= 0) {
        if (in.read() == -1) {
          return len - bytesRead;
        }
        n = 1;
      }
      bytesRead -= n;
    }

    return len;
  }
}
