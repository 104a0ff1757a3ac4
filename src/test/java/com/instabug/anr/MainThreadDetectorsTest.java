/*
 * Runs the ANR and fatal hang detector threads against a HandlerThread that they ping through
 * MainThreadPinger, and blocks that thread by posting a sleeping task. Each test starts its
 * detector, blocks the watched thread, waits, then interrupts and joins the detector before
 * reading what its callback collected.
 */
package com.instabug.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;

import com.instabug.anr.model.Anr;
import com.instabug.commons.models.Incident;
import com.instabug.fatalhangs.FatalHangsThread;
import com.instabug.fatalhangs.model.FatalHang;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ANR detector reports a watched thread blocked past its interval once per block, with that
 * thread's stack as the error, and nothing while the thread answers; the fatal hangs detector
 * does the same past the fatal hangs threshold.
 */
@RunWith(RobolectricTestRunner.class)
public class MainThreadDetectorsTest {
    private HandlerThread watched;
    private Handler handler;

    @Before
    public void setUp() {
        watched = new HandlerThread("watched");
        watched.start();
        // Pings and blocks both go through this handler, so they queue on the watched thread's
        // looper.
        handler = new Handler(watched.getLooper());
    }

    @After
    public void tearDown() {
        // quit drops any queued messages, so the looper thread ends after each test.
        watched.quit();
    }

    /** Blocks the watched thread for the time given, in a method the error's stack names. */
    private void blockWatchedThreadFor(long millis) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        handler.post(() -> {
            blockedHere(millis);
            done.countDown();
        });
        // Waiting here makes the caller's next sleep count from the end of the block.
        done.await();
    }

    private static void blockedHere(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of losing it.
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void aBlockedThreadIsOneAnrAndAnAnsweringThreadNone() throws Exception {
        List<Anr> found = new CopyOnWriteArrayList<>();
        // found::add is called on the detector thread, hence the copy-on-write list. 200 is the
        // interval passed to the detector.
        AnrDetectorThread detector = new AnrDetectorThread(found::add, new Anr.Factory(), new MainThreadPinger(handler), 200);
        detector.start();

        // A thread that keeps answering for 700 ms must give no report.
        Thread.sleep(700);
        assertTrue(found.isEmpty());

        // One block of 1000, five times the interval, must still give a single report.
        blockWatchedThreadFor(1000);
        Thread.sleep(500);
        // Interrupting and then joining with a bound stops the detector, so no report arrives
        // after the count is read.
        detector.interrupt();
        detector.join(2000);

        assertEquals(1, found.size());
        Anr anr = found.get(0);
        assertEquals(Incident.Type.ANR, anr.getType());
        JSONObject error = new JSONObject(anr.getErrorJson()).getJSONObject("error");
        assertTrue(error.getString("exception").startsWith("ANRError"));
        assertTrue(error.getString("stackTrace").contains("blockedHere"));
    }

    @Test
    public void aHangPastTheThresholdIsOneFatalHang() throws Exception {
        List<FatalHang> found = new CopyOnWriteArrayList<>();
        FatalHangsThread detector = new FatalHangsThread(found::add, new MainThreadPinger(handler), 50);
        detector.start();

        blockWatchedThreadFor(2600);
        Thread.sleep(200);
        detector.interrupt();
        detector.join(2000);

        assertEquals(1, found.size());
        // The 2600 ms block must be reported as lasting at least 2000 ms.
        assertTrue(found.get(0).getDurationMillis() >= 2000);
        assertTrue(found.get(0).getMainThreadDetails().contains("blockedHere"));
    }
}
