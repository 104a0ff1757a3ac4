package internal;

import java.io.File;

/**
 * Supplies a FileResult for the source directory, or null when there is none.
 */
public class CacheDirectoryProvider implements FileResult.Provider {

    public interface FileSource {
        File getDirectory();
    }

    private final long maxSize;
    private final FileSource source;

    public CacheDirectoryProvider(FileSource source, long maxSize) {
        this.maxSize = maxSize;
        this.source = source;
    }

    @Override
    public FileResult get() {
        File directory = source.getDirectory();
        if (directory == null) {
            return null;
        } else if (directory.isDirectory() || directory.mkdirs()) {
            return FileResultFactory.create(directory, maxSize);
        } else {
            return null;
        }
    }

}
