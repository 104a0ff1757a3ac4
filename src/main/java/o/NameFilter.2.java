package o;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts a file by its name alone; the directory argument is ignored.
 */
public final class NameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return FileNameMatcher.matches(str);
    }
}
