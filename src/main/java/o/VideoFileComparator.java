/*
 * Orders files oldest first by last-modified time; Long.compare avoids the overflow a subtraction
 * of timestamps could cause.
 */
package o;

import java.io.File;
import java.util.Comparator;

public class VideoFileComparator implements Comparator<File> {
    public int compareByModified(File lhs, File rhs) {
        return Long.compare(lhs.lastModified(), rhs.lastModified());
    }

    @Override
    public int compare(File file, File file2) {
        return compareByModified(file, file2);
    }
}
