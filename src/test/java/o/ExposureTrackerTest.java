package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExposureTrackerTest {

    @Test
    public void trackAppendsOneEntryToTheUserLogWhenLoggingIsOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("is_user_logging_enabled_db", true).commit();
        File log = new File(context.getFilesDir(), "Dream11UserLog/log.txt");
        assertFalse(log.exists());

        new ExposureTracker().track();
        new ExposureTracker().track();
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.INSTANCE.enqueue(() -> {
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));

        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
    }
}
