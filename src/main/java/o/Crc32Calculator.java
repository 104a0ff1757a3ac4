/*
 * Computes the CRC-32 of a file by reading it in 16384-byte chunks. After each chunk it can report
 * the bytes read to a zip4j ProgressMonitor, and it stops early if that monitor asks for all tasks
 * to be cancelled.
 */
package o;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

public class Crc32Calculator {

  public static long computeCrc(File inputFile, ProgressMonitor progressMonitor) throws IOException {
    // A null, missing or unreadable file fails with a ZipException before any stream is opened.
    if (inputFile == null || !inputFile.exists() || !inputFile.canRead()) {
      throw new ZipException(
          "input file is null or does not exist or cannot read. Cannot calculate CRC for the file");
    }

    byte[] buffer = new byte[16384];
    CRC32 crc32 = new CRC32();

    long bytesRead = 0;
    try(InputStream is = new FileInputStream(inputFile)) {
      while ((bytesRead = is.read(buffer)) != -1) {
        crc32.update(buffer, 0, (int) bytesRead);
        if (progressMonitor != null) {
          progressMonitor.updateWorkCompleted((int) bytesRead);
          if (progressMonitor.isCancelAllTasks()) {
            ProgressMonitor.Result result = ProgressMonitor.Result.CANCELLED;
            progressMonitor.setResult(result);
            progressMonitor.setState(ProgressMonitor.State.READY);
            // On cancel, the monitor is set to CANCELLED and READY and 0 is returned instead of a
            // checksum; try-with-resources still closes the stream.
            return 0;
          }
        }
      }
    }

    return crc32.getValue();
  }
}
