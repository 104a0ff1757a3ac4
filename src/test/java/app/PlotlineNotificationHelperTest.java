/*
 * Exercises PlotlineNotificationHelper's push handling with a MockWebServer as the SDK's base URL
 * and endpoint. A valid message sent twice with the same id is shown once and reports a show
 * action. Its tap through PlotlinePushActivity passes custom data to the listener, opens the deep
 * link and reports a click. A permission ask is counted, and its answer is stored, sent and passed
 * on. A message with an unreadable colour is queued as an error event instead of shown.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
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

import o.SdkState;
import so.plotline.insights.Activities.PlotlinePushActivity;

/** The engagement SDK's push: a message shown once and its tap, and a message that can't be built. */
@RunWith(RobolectricTestRunner.class)
public class PlotlineNotificationHelperTest {
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationManager manager;

    @Before
    public void start() throws Exception {
        server.start();
        // Both SdkState's base URL and the stored endpoint point at the local server, so each SDK
        // call lands there and can be taken in order.
        SdkState.getInstance().setBaseUrl(server.url("/").toString());
        SdkPreferences.saveString(app, "endpoint", server.url("/").toString());
        SdkPreferences.saveString(app, "appVersion", "1.0");
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        // SdkState is a singleton; restoring its default base URL keeps the stopped server's
        // address from leaking into other tests.
        SdkState.getInstance().setBaseUrl("https://api.plotline.so");
    }

    /**
     * Builds one push's data map as the helper reads it; only the notification id and the icon
     * colour vary between tests.
     */
    private static Map<String, String> message(String id, String colour) {
        Map<String, String> data = new HashMap<>();
        data.put("isPlotline", "true");
        data.put("notificationId", id);
        data.put("campaignId", "c1");
        data.put("title", "Match starts");
        data.put("message", "Make your team");
        data.put("smallIconBackgroundColour", colour);
        data.put("deepLink", "dream11://home");
        data.put("customData", "{\"tab\":\"live\"}");
        return data;
    }

    @Test
    public void aMessageIsShownOnceAndItsTapOpensTheLinkAndIsTracked() throws Exception {
        // One queued response each for the show report and the later click report.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        PlotlineNotificationHelper.handlePushMessage(app, message("n1", "#FF0000"));
        // Repeating id n1 is the duplicate case: the second call must not post another
        // notification.
        PlotlineNotificationHelper.handlePushMessage(app, message("n1", "#FF0000"));

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Match starts", shadowOf(shown).getContentTitle().toString());
        RecordedRequest show = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sdk/push/save-action", show.getPath());
        assertTrue(show.getBody().readUtf8().contains("\"actionType\":\"show\""));

        // A one-slot array lets the listener lambda store a value the test reads afterwards.
        JSONObject[] heard = new JSONObject[1];
        PlotlineNotificationHelper.setCustomDataListener(data -> heard[0] = data);
        // The saved Intent behind the notification's content PendingIntent is started into the
        // push activity, as a tap would.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        PlotlinePushActivity activity = Robolectric.buildActivity(PlotlinePushActivity.class, tap).setup().get();
        // Idling the main looper runs work the activity posted, so its effects are in place before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("live", heard[0].getString("tab"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("dream11://home", opened.getDataString());
        assertTrue(activity.isFinishing());
        RecordedRequest click = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(click.getBody().readUtf8().contains("\"actionType\":\"click\""));
    }

    @Test
    public void thePermissionAskIsCountedAndItsAnswerStoredSentAndHeard() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        boolean[] heard = new boolean[1];
        // pushState is replaced with a lambda that records when the permission answer is passed
        // on.
        PlotlineNotificationHelper.getInstance().pushState = () -> heard[0] = true;
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        PlotlineNotificationHelper.openPlotlineActivity(host);
        Intent ask = shadowOf(host).getNextStartedActivity();
        PlotlinePushActivity activity = Robolectric.buildActivity(PlotlinePushActivity.class, ask).setup().get();

        // Starting the activity for the ask raises the stored count from its default 0 to 1;
        // values are kept as strings.
        assertEquals("1", common.PlotlineStorage.getString(app, "pushPermissionCount", "0"));
        // Request code 1 with result 0, which is PERMISSION_GRANTED, for POST_NOTIFICATIONS.
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0});
        assertEquals("true", common.PlotlineStorage.getString(app, "isPushPermissionGranted", ""));
        assertTrue(heard[0]);
        assertTrue(activity.isFinishing());
        assertEquals("/sdk/push/save-permission", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void aMessageThatCannotBeBuiltIsReportedAndNotShown() {
        // Pending events are cleared first so the match below can only come from this message.
        SdkState.getInstance().clearPendingEvents();
        PlotlineNotificationHelper.handlePushMessage(app, message("n2", "not-a-colour"));

        // An unreadable colour stops the notification being built, so nothing is posted and an
        // error event is queued instead.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertTrue(SdkState.getInstance().getPendingEvents().stream().anyMatch(e -> e.first.equals("Plotline Notification Error")));
    }
}
