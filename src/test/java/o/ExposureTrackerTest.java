package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A sandbox of its own: the user log reads its switch once per sandbox, and the React host's start
// (app.ReactNativeInitializer) already logs through it in other tests.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "o.UserLogger")
public class ExposureTrackerTest {

    @Test
    public void eachTrackedExposureAppendsOneEntryToTheUserLogWhenLoggingIsOn() throws Exception {
        // The switch is read from the process-wide device store (the one the first application of
        // the run made), so it is set there, before the user log is first used.
        DataHolderFactory.getInstance().getProvider().getDevice().getPreferences().get()
                .putBoolean("is_user_logging_enabled_db", true);

        new ExposureTracker().track();
        new ExposureTracker().track();
        CountDownLatch written = new CountDownLatch(1);
        BackgroundExecutor.INSTANCE.enqueue(() -> {
            written.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(written.await(10, TimeUnit.SECONDS));

        File log = new File(DreamApplication.getInstance().getFilesDir(), "Dream11UserLog/log.txt");
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        assertEquals(2, lines.size());
    }
}
