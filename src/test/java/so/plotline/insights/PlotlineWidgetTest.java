/*
 * Checks that a widget view shows the experience configured for its element id and records
 * tracking events, using the SdkCore and SdkState singletons. The test starts the SDK and runs
 * ProfileSyncTask on the widget config to store it. It then builds a widget on an activity and
 * polls until content appears. The After method closes and clears the shared database and pending
 * events, so later tests start without them.
 */
package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ProfileSyncTask;
import o.SdkCore;
import o.SdkState;

@RunWith(RobolectricTestRunner.class)
public class PlotlineWidgetTest {
    /**
     * The date and settings block shared by the widget entry; its year-2999 dates lie well after
     * any test run.
     */
    private static final String LIVE = "\"date\":\"2999-01-01T00:00:00.000Z\",\"settings\":{\"enabled\":true,"
            + "\"viewStates\":[{\"date\":\"2999-01-01T00:00:00.000Z\"}]},";
    /**
     * One widget for element home_widget, whose page holds a text element and a button whose
     * action is TRACK_EVENT with event name promo_tap.
     */
    private static final String WIDGETS = "[{\"widgetId\":\"w1\",\"clientElementId\":\"home_widget\"," + LIVE + "\"experience\":{\"experienceId\":\"e1\","
            + "\"page\":{\"elements\":[{\"type\":\"TEXT\",\"text\":\"Win big\"},"
            + "{\"type\":\"BUTTON\",\"text\":\"Go\",\"action\":{\"type\":\"TRACK_EVENT\",\"value\":\"{\\\"eventName\\\":\\\"promo_tap\\\"}\"}}]}}}]";

    @After
    public void reset() {
        // The database is closed before the reference is cleared; once cleared, the state could no
        // longer reach it to close it.
        SdkState.getInstance().getUserDatabase().close();
        SdkState.getInstance().setUserDatabase(null);
        SdkState.getInstance().clearPendingEvents();
    }

    /**
     * Polls up to 100 times, about two seconds in all. Each pass sleeps 20 ms and drains the main
     * looper, stopping once the widget has a child. A final idle runs any work queued by the last
     * pass, and a widget that never fills returns after the limit.
     */
    private static void settle(PlotlineWidget widget) throws InterruptedException {
        for (int i = 0; i < 100 && widget.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (Pair<String, JSONObject> event : SdkState.getInstance().getPendingEvents()) {
            names.add(event.first);
        }
        return names;
    }

    @Test
    public void aWidgetOfTheLoadedConfigShowsItsExperienceInItsElementAndTracksTheShowAndATap() throws Exception {
        // The SDK's start opens its database and the config load keeps the config's widgets there.
        SdkCore.getInstance().init(RuntimeEnvironment.getApplication());
        // get() blocks until the background task ends, so the config is stored before any widget
        // asks for it.
        new ProfileSyncTask(new JSONArray(WIDGETS)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlotlineWidget widget = new PlotlineWidget(activity);
        activity.setContentView(widget);

        widget.setElementId("home_widget");
        settle(widget);
        LinearLayout content = (LinearLayout) widget.getChildAt(0);
        assertEquals("Win big", ((TextView) content.getChildAt(0)).getText().toString());
        content.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Events are recorded in this order: the show once content appears, then the button's own
        // event, then the click.
        assertEquals(Arrays.asList("widget_show", "promo_tap", "widget_click"), events());
        // The third event, the click, carries the action's type.
        assertEquals("TRACK_EVENT", SdkState.getInstance().getPendingEvents().get(2).second.getString("actionType"));

        PlotlineWidget other = new PlotlineWidget(activity);
        // No widget is configured for this element id, so the view stays empty after the full
        // wait.
        other.setElementId("profile_widget");
        settle(other);
        assertEquals(0, other.getChildCount());
    }
}
