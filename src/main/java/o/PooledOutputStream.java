/*
 * Buffered OutputStream whose buffer is borrowed from a Glide ArrayPool. Writes collect in the
 * array and pass to the wrapped stream when the array fills, on flush or on close. close also
 * closes the wrapped stream and returns the array to the pool.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * 池字节输出流
 * 使用从ArrayPool获取的数组作为缓冲区的OutputStream,关闭时将数组归还给池。
 *
 **/
public final class PooledOutputStream extends OutputStream {
    private final OutputStream out;
    private ArrayPool arrayPool;
    private byte buf[];
    /**
     * Bytes buffered but not yet written to out; after each write it stays between 0 and
     * buf.length.
     */
    private int count;

    /**
     * 使用64KB缓冲区创建池字节输出流。
     */
    public PooledOutputStream(OutputStream out, ArrayPool pool) {
        this(out, pool, 65536);
    }
    //使用指定的字节数创建池字节输出流orOutputStream用于写入。
    //参数:
    //out – 基础输出流
    //buffering – 用于缓冲的字节数
    PooledOutputStream(OutputStream out, ArrayPool pool, int buffering) {
        this.out = out;
        this.arrayPool = pool;
        // Capacity checks elsewhere use buf.length rather than buffering.
        buf = pool.get(buffering, byte[].class);
    }

    @Override
    public void write(int a) throws IOException {
        buf[this.count++] = (byte) a;
        this.flushIfFull();
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        this.write(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        int nread = 0;
        do {
            int remaining = len - nread;
            int offset = off + nread;
            // With an empty buffer, a chunk at least as large as the buffer goes straight to out
            // without copying; for example, with a 65536-byte buffer a 100000-byte write is passed
            // on whole.
            if (this.count == 0 && remaining >= this.buf.length) {
                this.out.write(b, offset, remaining);
                return;
            }

            // Otherwise the code copies what fits. For example, with count 60000 and 10000 bytes
            // remaining it copies 5536, flushes, then loops to buffer the last 4464.
            int size = Math.min(remaining, this.buf.length - this.count);
            System.arraycopy(b, offset, this.buf, this.count, size);
            this.count += size;
            nread += size;
            this.flushIfFull();
        } while (nread < len);
    }

    @Override
    public void flush() throws IOException {
        this.flushBuffer();
        this.out.flush();
    }

    private void flushBuffer() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buf, 0, this.count);
            this.count = 0;
        }

    }

    private void flushIfFull() throws IOException {
        if (this.count == this.buf.length) {
            this.flushBuffer();
        }

    }

    @Override
    public void close() throws IOException {
        try {
            // releaseBuffer runs only after flush and the close of out both return normally.
            this.flush();
        } finally {
            this.out.close();
        }
        this.releaseBuffer();
    }

    private void releaseBuffer() {
        if (this.buf != null) {
            this.arrayPool.put(this.buf);
            this.buf = null;
        }

    }
}
