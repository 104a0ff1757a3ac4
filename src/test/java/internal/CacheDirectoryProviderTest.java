/*
 * Checks CacheDirectoryProvider.build. When the supplier gives a directory that does not exist
 * yet, build creates it and returns a cache. When the supplier gives null, build returns null.
 */
package internal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CacheDirectoryProviderTest {

    @Test
    public void buildsACacheInAMissingDirectoryAndNoneWithoutADirectory() throws Exception {
        File dir = new File(Files.createTempDirectory("cache").toFile(), "images");
        assertNotNull(new CacheDirectoryProvider(() -> dir, 1024).build());
        assertTrue(dir.isDirectory());
        assertNull(new CacheDirectoryProvider(() -> null, 1024).build());
    }
}
