/*
 * Runs the bug reporter against a local MockWebServer: a simulated accelerometer reading opens the
 * report dialog, and the dialog's buttons send or cancel the report. Setup registers the
 * accelerometer and sets the bug reporter's state before the app start, then points the SDK's base
 * URL at the server, which must already be started for its URL to be known. Sent reports are
 * matched by path, token header and JSON body, and the local repository is polled until it
 * empties.
 */
package com.instabug.bug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.EditText;

import com.instabug.AppStart;
import com.instabug.bug.di.DependencyContainer;
import com.instabug.library.Feature;
import com.instabug.library.settings.SettingsManager;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * From the app's start with its bug reporting flags set (shake as the invocation), a shake over
 * a screen opens a report with that screen's views; sent from its dialog, it is kept and sent to
 * the base address of the SDK's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BugInvocationTest {
    /**
     * Serves queued responses in order and records each request for takeRequest.
     */
    private final MockWebServer server = new MockWebServer();
    private Sensor accelerometer;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Added to the shadow sensor manager so that move can send its readings through this same
        // sensor.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager()).addSensor(accelerometer);
        // The bug reporter's state is the process's: the app's start only ever turns it off.
        BugReporting.setState(Feature.State.ENABLED);
        AppStart.startInstabugWithFlagsSet();
        SettingsManager.getInstance().setBaseUrl(server.url("/api").toString());
        Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Undoes setUp's process-wide changes so the next test starts from the same bug reporting
     * state and base URL.
     */
    @After
    public void tearDown() throws Exception {
        BugReporting.setState(Feature.State.ENABLED);
        BugCore.getInstance().release();
        SettingsManager.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private void move(float x) {
        // Shakes closer than a second count as one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Sends one reading of x on the first axis and Earth's gravity on the third, then idles
        // the main looper so any dialog it opens is shown before move returns.
        shadowOf(sensorManager()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, 0f, SensorManager.GRAVITY_EARTH}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aShakeOpensAReportThatIsKeptAndSentToTheSettingsServer() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));

        // A reading of 40 on one axis is expected to open the dialog; the last test shows that a
        // reading of 3 does not.
        move(40f);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("checkout froze");
        // The positive button sends the report; idling the main looper lets the work the click
        // posted run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Waits up to five seconds; takeRequest returns null on timeout, which would fail at the
        // next line.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/bugs", request.getPath());
        // After the app start, each request is expected to carry this value in its token header.
        assertEquals("YOUR_INSTABUG_APP_TOKEN", request.getHeader("IBG-APP-TOKEN"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("checkout froze", body.getString("message"));
        assertEquals(Activity.class.getName(), body.getString("current_view"));
        // The view hierarchy is expected to include the screen's DecorView.
        assertTrue(body.getString("view_hierarchy").contains("DecorView"));
        // Polls for up to 50 × 50 ms, 2.5 s in all, because the report is only expected to leave
        // the repository some time after the send.
        for (int i = 0; i < 50 && !DependencyContainer.getBugReportsRepository().getAll().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(DependencyContainer.getBugReportsRepository().getAll().isEmpty());
    }

    @Test
    public void aReportTheServerRefusedIsSentAtTheSdksNextStart() throws Exception {
        // The first send gets 500 and the resend gets 200, in that order.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        move(40f);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("refused");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/api/bugs", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        // Starting the SDK again is expected to resend the refused report, which is why a second
        // request arrives.
        AppStart.startInstabugWithFlagsSet();
        RecordedRequest again = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("refused", new JSONObject(again.getBody().readUtf8()).getString("message"));
        for (int i = 0; i < 50 && !DependencyContainer.getBugReportsRepository().getAll().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(DependencyContainer.getBugReportsRepository().getAll().isEmpty());
    }

    @Test
    public void noReportOpensForAWeakMoveWhileBugReportingIsOffOrWhenCancelled() {
        move(3f);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With bug reporting disabled, even a strong reading opens no dialog.
        BugReporting.setState(Feature.State.DISABLED);
        move(40f);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        BugReporting.setState(Feature.State.ENABLED);
        move(40f);
        // Cancelling with the negative button leaves no bug in progress and nothing kept.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BugCore.getInstance().getBug());
        assertTrue(DependencyContainer.getBugReportsRepository().getAll().isEmpty());
    }
}
