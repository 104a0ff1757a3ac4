/*
 * Starts the SDK and switches the logging setting between level 0 and level 1 through the shared
 * resolver. After each switch, a line is written with a DiskLogger. Files are read from the SDK's
 * "logs" directory; writes may land after writeLog returns, so reads poll.
 */
package com.instabug.library.logging.disklogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.instabug.AppStart;
import com.instabug.library.internal.resolver.LoggingSettingResolver;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.model.LoggingSettings;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** While the server's logging level is on, the SDK's log lines are kept encrypted in today's log file; at level 0 none are. */
@RunWith(RobolectricTestRunner.class)
public class DiskLoggerTest {
    @After
    public void tearDown() {
        // The resolver is reached through getInstance(), so its settings are cleared so that no
        // later test inherits level 1.
        LoggingSettingResolver.getInstance().setLoggingSettings(null);
    }

    /**
     * Polls up to 50 times, 20 ms apart, about one second, while listFiles gives null or no
     * entries. It returns whatever the last listing gives, which may be null.
     */
    private static File[] logFiles() throws InterruptedException {
        File directory = CoreServiceLocator.sdkDirectory("logs");
        for (int i = 0; i < 50 && (directory.listFiles() == null || directory.listFiles().length == 0); i++) {
            Thread.sleep(20);
        }
        return directory.listFiles();
    }

    @Test
    public void linesAreKeptEncryptedOnlyWhileLoggingIsOn() throws Exception {
        AppStart.startInstabugWithFlagsSet();
        DiskLogger logger = new DiskLogger(RuntimeEnvironment.getApplication());
        LoggingSettingResolver.getInstance().setLoggingSettings(new LoggingSettings(0, 5000, 20000));
        logger.writeLog("IBG-BR", "not kept", "v", 1L);
        // Level 0 must leave no file at all, even after about a second of waiting.
        assertNull(logFiles());

        LoggingSettingResolver.getInstance().setLoggingSettings(new LoggingSettings(1, 5000, 20000));
        logger.writeLog("IBG-BR", "report sent", "v", 2L);
        File[] files = logFiles();
        assertEquals(1, files.length);
        // The file can exist before its bytes are written, so its length is polled the same way.
        for (int i = 0; i < 50 && files[0].length() == 0; i++) {
            Thread.sleep(20);
        }
        String kept = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // The kept text ends with "\n\r" and does not contain the plain message, so the line was
        // stored in another form than it was written.
        assertTrue(kept.endsWith("\n\r"));
        assertFalse(kept.contains("report sent"));
    }
}
