/*
 * Accepts directory entries whose name passes FileNameCheck.matches, ignoring the parent
 * directory.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {

  @Override
  public final boolean accept(File file, String name) {
    return FileNameCheck.matches(name);
  }
}
