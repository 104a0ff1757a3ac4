/*
 * Defines a single copy step for a source and target path, returning its result.
 */
package o;

import java.nio.file.Path;

import kotlin.io.path.CopyActionResult;

public interface PathCopyAction {
   CopyActionResult copy(Path source, Path target, boolean followLinks);
}
