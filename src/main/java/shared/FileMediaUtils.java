package shared;

import java.io.File;

/** Checks on picked media files. */
public final class FileMediaUtils {
    private FileMediaUtils() {
    }

    /** A file that exists, is no directory, can be read and is not empty. */
    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.canRead() && file.length() > 0;
    }
}
