package o;

import java.io.File;

/**
 * What {@link FileUtils#walk} calls for a directory tree: each directory is entered before its
 * children and exited after them, each plain file is visited once.
 */
public interface FileVisitor {
    void enterDirectory(File dir);

    void visitFile(File file);

    void exitDirectory(File dir);
}
