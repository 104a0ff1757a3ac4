/*
 * Checks the storage report built from the app's directories. It holds each directory's total and
 * each immediate subdirectory's size in megabytes, leaves out files lying directly in the top
 * directory, and adds a grand total over all directories. The report map is read by reflection on
 * the private collectStorageInfo.
 */
package common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageReporterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theReportSumsEachSubdirectorysFilesInMegabytesAndSkipsLooseFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // 1 MB plus 0.5 MB under cache/images gives the 1.5 MB asserted below.
        sized(new File(context.getCacheDir(), "images/a.bin"), 1024 * 1024);
        sized(new File(context.getCacheDir(), "images/b.bin"), 512 * 1024);
        // 4 MB directly in the cache directory, which the totals must not count.
        sized(new File(context.getCacheDir(), "loose.bin"), 4 * 1024 * 1024);
        sized(new File(context.getFilesDir(), "db/c.bin"), 256 * 1024);

        StorageReporter reporter = StorageReporter.getInstance(context);
        Method collect = StorageReporter.class.getDeclaredMethod("collectStorageInfo");
        collect.setAccessible(true);
        Map<String, Object> info = (Map<String, Object>) collect.invoke(reporter);

        Map<String, Map<String, Object>> dirs = (Map<String, Map<String, Object>>) info.get("directories");
        assertEquals(1.5d, (Double) dirs.get("cache").get("total"), 0d);
        assertEquals(1.5d, ((Map<String, Double>) dirs.get("cache").get("subdirectories")).get("images"), 0d);
        assertEquals(0.25d, (Double) dirs.get("files").get("total"), 0d);
        // Directories outside the app's internal cache and files are reported empty.
        assertEquals(0d, (Double) dirs.get("externalCache").get("total"), 0d);
        // The grand total is 1.5 + 0.25 = 1.75 MB, with the loose 4 MB file left out.
        assertEquals(1.75d, (Double) info.get("total"), 0d);

        // The report itself goes to the registry's tracker off the calling thread without failing.
        reporter.collectAndReport();
    }

    private static void sized(File file, long length) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // setLength makes the file exactly that long without writing its contents.
            raf.setLength(length);
        }
    }
}
