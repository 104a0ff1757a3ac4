/*
 * A FilenameFilter that keeps an entry when FileNameRule.INSTANCE.matches accepts its name; the
 * directory argument is ignored.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return FileNameRule.INSTANCE.matches(name);
    }
}
