/*
 * Holds an exclusive lock on a file through the channel of a FileOutputStream. open blocks until
 * the lock is granted, while tryOpen returns null if the lock cannot be taken. close releases the
 * lock and then closes the stream. Opening a FileOutputStream creates or truncates the file, so
 * its earlier content is not kept.
 */
package o;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

public final class FileLockHandle implements Closeable {
    public static FileLockHandle open(File file) throws IOException {
        return new FileLockHandle(file, false);
    }

    public static FileLockHandle tryOpen(File file) throws IOException {
        FileLockHandle handle = new FileLockHandle(file, true);
        // A null lock means acquire has already closed the stream. close then releases nothing and
        // closes the stream again, which FileOutputStream permits.
        if (handle.lock == null) {
            handle.close();
            return null;
        } else {
            return handle;
        }
    }

    private FileLockHandle(File file, boolean nonBlocking) throws IOException {
        acquire(file, nonBlocking);
    }

    // When nonBlocking is set, a lock that cannot be taken leaves the lock null instead of waiting.
    private void acquire(File file, boolean nonBlocking) throws IOException {
        FileOutputStream fileoutputstream = new FileOutputStream(file);
        stream = fileoutputstream;
        FileLock filelock;
        try {
            if (!nonBlocking) {
                filelock = fileoutputstream.getChannel().lock();
            } else {
                try {
                    filelock = fileoutputstream.getChannel().tryLock();
                } catch (IOException e) {
                    filelock = null;
                }
            }
        } catch (Throwable e) {
            // Any failure from the blocking lock, or an unchecked failure from tryLock, closes the
            // stream before it is rethrown, so the file descriptor is not left open.
            stream.close();
            throw e;
        }
        if (filelock == null) {
            stream.close();
        }
        lock = filelock;
    }

    @Override
    public void close()
        throws IOException
    {
        FileLock filelock;
        try
        {
            filelock = lock;
            if (filelock != null)
            {
                filelock.release();
            }
        }
        finally
        {
            // This sits in finally, so the stream is closed even when release throws.
            stream.close();
        }
    }

    private FileLock lock;
    private FileOutputStream stream;
}
