/*
 * Orders files by last-modified time, oldest first, via Long.compare; the raw compare casts both
 * arguments to File, so any other type throws ClassCastException.
 */
package sdk;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        File file1 = (File) obj1;
        File file2 = (File) obj2;

        return compareByLastModified(file1, file2);
    }

    public int compareByLastModified(File file1, File file2) {
        return Long.compare(file1.lastModified(), file2.lastModified());
    }
}
