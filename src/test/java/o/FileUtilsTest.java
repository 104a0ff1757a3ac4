/*
 * Checks FileUtils' tree walk and deletion on real folders from a TemporaryFolder rule. walk calls
 * the FileVisitor on entering a directory, on each file and on leaving, depth-first.
 * deleteChildren empties a directory and keeps it, while deleteRecursively removes the directory
 * itself, and each returns true when it succeeds.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void walkEntersEachDirectoryBeforeItsFilesAndExitsAfter() throws IOException {
        File root = folder.newFolder("root");
        File sub = new File(root, "sub");
        assertTrue(sub.mkdir());
        assertTrue(new File(sub, "a.txt").createNewFile());
        List<String> seen = new ArrayList<>();
        FileUtils.walk(root, new FileVisitor() {
            @Override
            public void enterDirectory(File dir) {
                seen.add("enter " + dir.getName());
            }

            @Override
            public void visitFile(File file) {
                seen.add("file " + file.getName());
            }

            @Override
            public void exitDirectory(File dir) {
                seen.add("exit " + dir.getName());
            }
        });
        // The root is entered first and left last, with sub's whole visit nested in between.
        assertEquals(List.of("enter root", "enter sub", "file a.txt", "exit sub", "exit root"), seen);
    }

    @Test
    public void deleteRecursivelyRemovesATreeAndDeleteChildrenKeepsTheBase() throws IOException {
        File base = folder.newFolder("base");
        File nested = new File(base, "x/y");
        assertTrue(nested.mkdirs());
        assertTrue(new File(nested, "f").createNewFile());
        assertTrue(new File(base, "g").createNewFile());

        // Removes the nested x/y/f and g, leaving base in place and empty.
        assertTrue(FileUtils.deleteChildren(base));
        assertTrue(base.exists());
        assertEquals(0, base.list().length);

        // A new file, so deleteRecursively works on a tree that is not empty.
        assertTrue(new File(base, "h").createNewFile());
        assertTrue(FileUtils.deleteRecursively(base));
        assertFalse(base.exists());
    }
}
