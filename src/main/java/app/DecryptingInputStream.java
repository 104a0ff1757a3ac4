/*
 * Wraps a raw entry stream so that every read pulls bytes from it, keeps a raw copy when the entry
 * is DEFLATE-compressed, and decrypts the bytes in place before returning them. Subclasses pick
 * the cipher through createDecrypter. The constructor calls it once, so it runs before any
 * subclass field initializers. getBuffer exposes the raw copy of the latest read, and getDecrypter
 * exposes the cipher state.
 */
package app;

import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.util.Zip4jUtil;

abstract class DecryptingInputStream<T extends DataDecrypter> extends InputStream {
  private RawEntryStream baseStream;
  private T decrypter;
  /**
   * Reused one-byte array, so read() goes through the same decrypting path as bulk reads.
   */
  private byte[] singleByte = new byte[1];
  private byte[] buffer;

  public DecryptingInputStream(RawEntryStream stream,
                               LocalEntryHeader header, char[] password,
                               int bufferSize, boolean useUtf8Charset)
          throws IOException
  {
    baseStream = stream;
    decrypter = createDecrypter(header, password, useUtf8Charset);

    // Only DEFLATE entries get the raw-copy buffer; for other entries it stays null and
    // copyToBuffer does nothing.
    if (Zip4jUtil.getCompressionMethod(header).equals(CompressionMethod.DEFLATE))
    {
      buffer = new byte[bufferSize];
    }
  }

  @Override
  public int read()
          throws IOException
  {
    int i = read(singleByte);
    // Masking to 0..255 keeps a decrypted 0xFF byte from being mistaken for the -1 end-of-stream
    // value.
    return i == -1 ? -1 : singleByte[0] & 0xFF;
  }

  @Override
  public int read(byte[] bytes) throws IOException {
    return read(bytes, 0, bytes.length);
  }

  @Override
  public int read(byte[] bytes, int offset, int len)
          throws IOException
  {
    int i = Zip4jUtil.readFully(baseStream, bytes, offset, len);
    if (i > 0) {
      // The copy is taken before decryption, so buffer holds this read's still-encrypted bytes,
      // starting at index 0.
      copyToBuffer(bytes, offset, i);
      decrypter.decryptData(bytes, offset, i);
    }
    return i;
  }

  @Override
  public void close() throws IOException {
    baseStream.close();
  }

  public byte[] getBuffer() {
    return buffer;
  }

  protected abstract T createDecrypter(LocalEntryHeader header, char[] password, boolean useUtf8Charset)
          throws IOException;

  protected void initStream(InputStream is, int stop)
          throws IOException
  {
  }

  protected int readFromSource(byte[] bytes) throws IOException {
    return baseStream.readRaw(bytes);
  }

  private void copyToBuffer(byte[] bytes, int offset, int len) {
    if (buffer != null) {
      System.arraycopy(bytes, offset, buffer, 0, len);
    }
  }

  public T getDecrypter() {
    return decrypter;
  }
}
