/*
 * Accepts a file when FileNameMatcher.matches accepts its name, ignoring the directory argument.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class ResourceFileFilter implements FilenameFilter {
    public final boolean accept(File file, String name) {
        return FileNameMatcher.matches(name);
    }
}
