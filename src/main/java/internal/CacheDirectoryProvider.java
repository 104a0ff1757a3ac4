/*
 * Builds a Glide disk LRU cache, capped at maxSize, in the directory that the FileSource supplies,
 * and creates that directory when it is missing.
 */
package internal;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

/**
 * Supplies a DiskCache for the source directory, or null when there is none.
 */
public class CacheDirectoryProvider implements DiskCache.Factory {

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
    public DiskCache build() {
        File directory = source.getDirectory();
        if (directory == null) {
            return null;
        } else if (directory.isDirectory() || directory.mkdirs()) {
            return DiskLruCacheWrapper.create(directory, maxSize);
        } else {
            return null;
        }
    }

}
