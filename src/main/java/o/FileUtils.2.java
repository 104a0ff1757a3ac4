package o;

import java.io.File;

public class FileUtils {
    /**
     * Pre- and post-order: enterDirectory comes before the children and exitDirectory after all of
     * them. A null listing gives only enter and exit.
     */
    public static void walk(File dir, FileVisitor visitor) {
        visitor.enterDirectory(dir);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    walk(file, visitor);
                } else {
                    visitor.visitFile(file);
                }
            }
        }
        visitor.exitDirectory(dir);
    }

    public static boolean deleteChildren(File baseDir) {
        boolean success = true;
        File[] files = baseDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The non-short-circuit &= tries every child even after a failure. The result is
                // false if any deletion failed.
                success &= deleteRecursively(file);
            }
        }
        return success;
    }

    public static boolean deleteRecursively(File base) {
        if (base.isDirectory()) {
            // The children's result is ignored. A directory that still has children fails to
            // delete, so the return value shows it.
            deleteChildren(base);
        }
        return base.delete();
    }
}
