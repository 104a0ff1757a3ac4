/*
 * Checks Crc32Calculator.computeCrc. It must return the same CRC-32 as java.util.zip.CRC32 and
 * report bytes read to a ProgressMonitor. A cancelled monitor makes it return 0 and mark the
 * monitor CANCELLED and READY. A missing or null file is refused with ZipException.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.CRC32;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Crc32CalculatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void computesTheFilesCrcAndReportsTheBytesRead() throws Exception {
        byte[] data = new byte[40000];
        // The i * 31 pattern, truncated to a byte, gives varied content, so a wrong CRC cannot
        // match by chance as all-equal bytes might.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        File file = folder.newFile("data.bin");
        Files.write(file.toPath(), data);
        CRC32 expected = new CRC32();
        expected.update(data);
        ProgressMonitor monitor = new ProgressMonitor();

        assertEquals(expected.getValue(), Crc32Calculator.computeCrc(file, monitor));
        // Work completed equals the file length, 40000 bytes.
        assertEquals(40000, monitor.getWorkCompleted());
    }

    @Test
    public void cancelledMonitorStopsWithZeroAndMarksTheResult() throws Exception {
        File file = folder.newFile("data.bin");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ProgressMonitor monitor = new ProgressMonitor();
        // A cancel request on a BUSY monitor imitates a running task; the calculator sees it and
        // stops.
        monitor.setCancelAllTasks(true);
        monitor.setState(ProgressMonitor.State.BUSY);

        // Cancellation returns 0, not a partial CRC.
        assertEquals(0L, Crc32Calculator.computeCrc(file, monitor));
        assertEquals(ProgressMonitor.Result.CANCELLED, monitor.getResult());
        assertEquals(ProgressMonitor.State.READY, monitor.getState());
    }

    @Test
    public void missingFileIsRejected() {
        // A null monitor is accepted on the failing path; the check on the file comes first.
        assertThrows(ZipException.class,
                () -> Crc32Calculator.computeCrc(new File(folder.getRoot(), "absent"), null));
        assertThrows(ZipException.class, () -> Crc32Calculator.computeCrc(null, null));
    }
}
