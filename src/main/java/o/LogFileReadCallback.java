/*
 * Copies each queue element into a shared buffer, one after another, using a one-element array as
 * a cursor that the caller reads afterwards to learn how many bytes were filled.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

/** Used to read the logs into a byte[] */
class LogFileReadCallback implements QueueFile.ElementReader {
  final byte[] data;
  final int[] offset;

  LogFileReadCallback(byte[] data, int[] offset) {
    this.data = data;
    this.offset = offset;
  }

  @Override
  public void read(InputStream in, int length) throws IOException {
    try {
      in.read(data, offset[0], length);
      offset[0] += length;
    } finally {
      in.close();
    }
  }
}
