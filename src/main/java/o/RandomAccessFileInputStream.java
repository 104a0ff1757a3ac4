/*
 * Input stream for zip4j extraction that hands every read to a NumberedSplitRandomAccessFile
 * opened in read mode; preparing an entry seeks to its local file header offset.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import net.lingala.zip4j.io.inputstream.NumberedSplitRandomAccessFile;
import net.lingala.zip4j.io.inputstream.SplitFileInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.enums.RandomAccessFileMode;

public class RandomAccessFileInputStream extends SplitFileInputStream {

  private RandomAccessFile randomAccessFile;

  public RandomAccessFileInputStream(File file) throws IOException {
    this.randomAccessFile = new NumberedSplitRandomAccessFile(file, RandomAccessFileMode.READ.getValue());
  }

  @Override
  public int read() throws IOException {
    return randomAccessFile.read();
  }

  @Override
  public int read(byte[] b) throws IOException {
    // Routes through the three-argument read so both array reads share one path.
    return read(b, 0, b.length);
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    return randomAccessFile.read(b, off, len);
  }

  @Override
  public void prepareExtractionForFileHeader(FileHeader header) throws IOException {
    // Reads after this call start at the entry's local header, so the stream position depends on
    // calling this first.
    randomAccessFile.seek(header.getOffsetLocalHeader());
  }

  @Override
  public void close() throws IOException {
    if (randomAccessFile != null) {
      randomAccessFile.close();
    }
  }
}
