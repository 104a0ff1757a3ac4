/*
 * Runs the engagement SDK end to end under Robolectric against a local MockWebServer. The custom
 * application points the SDK at that server, puts the API key into the activated remote config
 * values and stores a user id, all before the real application start runs. The dispatcher answers
 * the init call with a two-flow config and the trigger call with a modal or a floating campaign,
 * depending on the event named in the request body. Each test builds the launcher activity and
 * waits, idling the main looper, until the flows have loaded. It then checks the requests sent and
 * the dialog shown. The @After method clears the process-wide state, so each test's application
 * starts the SDK again.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.DataHolderFactory;
import com.facebook.react.ReactRootView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import so.plotline.insights.FlowViews.FlowDialog;

/**
 * The engagement SDK from the app's start: the app's config gives its key and the session its
 * user; it loads its config (two flows) from its server, and a tracked event shows the campaign the
 * server answers for the flow it triggers, on the resumed launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EngagementSdkStartTest.AppWithEngagementKey.class)
public class EngagementSdkStartTest {
    /**
     * Reply to /sdk/init. f-contest is triggered by contest_joined and f-team by team_created. The
     * tests wait for f-team to appear as the sign that this config has been loaded.
     */
    private static final String CONFIG = "{\"ttl\":60000,\"events\":[],\"attributes\":[],\"studies\":[],\"compositeCodeEvents\":[],\"flows\":["
            + "{\"flowId\":\"f-contest\",\"flowType\":\"MODAL\",\"clientElementId\":\"null\",\"triggerEvents\":[\"contest_joined\"],\"userFilters\":[]},"
            + "{\"flowId\":\"f-team\",\"flowType\":\"MODAL\",\"clientElementId\":\"null\",\"triggerEvents\":[\"team_created\"],\"userFilters\":[]}]}";
    /**
     * Default reply to /sdk/campaign/trigger: a MODAL campaign whose viewId equals the tag the
     * launcher helper puts on the script view. Its TEXT element is the text the modal test reads
     * back from the dialog's first page.
     */
    private static final String CAMPAIGNS = "{\"data\":{\"campaigns\":[{\"id\":\"c-contest\",\"displayType\":\"MODAL\",\"viewId\":\"contest-card\","
            + "\"elements\":[{\"type\":\"TEXT\",\"text\":\"You joined the contest\"},{\"type\":\"BUTTON\",\"text\":\"Done\",\"action\":{\"type\":\"END\"}}]}]}}";
    /**
     * Trigger reply when the request body mentions team_created. Here the elements sit under
     * flowData, and the test expects the SDK to show them as a FlowDialog rather than the modal
     * dialog.
     */
    private static final String FLOATER = "{\"data\":{\"campaigns\":[{\"id\":\"c-team\",\"displayType\":\"FLOATER\",\"viewId\":\"contest-card\","
            + "\"flowData\":{\"verticalPosition\":\"BOTTOM\",\"margins\":[8,8,8,8],\"elements\":[{\"type\":\"IMAGE\",\"source\":\"/team.png\",\"width\":60,\"height\":60,"
            + "\"action\":{\"type\":\"REDIRECT\",\"value\":\"app://team\"}},{\"type\":\"IMAGE\",\"source\":\"/fold.png\",\"width\":20,\"height\":20}]}}]}}";
    private static MockWebServer server;

    /** The app as a run starts it: the SDK's server, its key in the app's config and a signed-in user. */
    public static class AppWithEngagementKey extends DreamApplication {
        @Override
        public void onCreate() {
            // Runs before super.onCreate, so the SDK that the application starts already sends its
            // calls to the mock server.
            SdkState.getInstance().setBaseUrl(server.url("/").toString());
            // The first test expects this value to arrive as the api-key header of the init
            // request.
            FirebaseRemoteConfig.getInstance().setActivatedValues(Collections.singletonMap("engagement_sdk_api_key", "key-1"));
            // The app's settings store is made once a process (by its first app).
            if (DataHolderFactory.getInstance() == null) getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE).edit().putInt("user_id", 91).commit();
            else DataHolderFactory.getInstance().getProvider().getDevice().getPreferences().get().putInt("user_id", 91);
            // Called last, so the URL, key and user id are all in place when the application's own
            // start code runs.
            super.onCreate();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // A dispatcher rather than queued responses, so each reply depends only on path and body,
        // however many requests arrive and in whatever order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Reads a clone of the body buffer, so the recorded request's body can still be
                // read later by request() and by the test itself.
                boolean team = request.getBody().clone().readUtf8().contains("team_created");
                // For example, a trigger whose body holds contest_joined gets CAMPAIGNS, one
                // holding team_created gets FLOATER, /sdk/init gets CONFIG, and any other path
                // gets an empty object.
                return new MockResponse().setBody(path.equals("/sdk/init") ? CONFIG : !path.equals("/sdk/campaign/trigger") ? "{}" : team ? FLOATER : CAMPAIGNS);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** The SDK is one per process: the next test's app starts it afresh. */
    @After
    public void stopTheSdk() {
        StartedExperiments.remoteConfig(null);
        // Stops the event queue's work before its reference in SdkState is dropped on the next
        // line.
        EventQueue.shutdownAll();
        SdkState.getInstance().setEventQueue(null);
        SdkState.getInstance().setDatabase(null);
        // Closes the user database before the reference is cleared, so the next test's SDK opens a
        // fresh one.
        if (SdkState.getInstance().getUserDatabase() != null) SdkState.getInstance().getUserDatabase().close();
        SdkState.getInstance().setUserDatabase(null);
        SdkState.getInstance().clearPendingEvents();
        SdkCore.getInstance().getFlowManager().clear();
        SdkState.getInstance().setCampaignActive(false);
        // Clears these static instances, so the next application builds new ones instead of
        // reusing this test's state.
        CampaignPresenter.sInstance = null;
        InsightsManager.instance = null;
    }

    /** The next request to the path whose body holds the text (earlier tests' requests are passed over). */
    private static RecordedRequest request(String path, String text) throws Exception {
        // The server lives for the whole class, so requests recorded during earlier tests are
        // still waiting here and get taken and skipped.
        while (true) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            // && binds tighter than ||, so a timeout (null) returns at once; otherwise both the
            // path and the body must match. An empty text matches any body.
            if (request == null || request.getPath().equals(path) && request.getBody().clone().readUtf8().contains(text)) return request;
        }
    }

    /**
     * Polls the condition and idles the main looper between checks, so posted UI and callback work
     * can run. It sleeps 20 ms so background threads can progress, and fails with "timed out" once
     * 10 seconds pass.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theSdkStartsWithTheAppsKeyAndUserLoadsItsConfigAndFollowsTheResumedScreen() throws Exception {
        // setup() takes the activity through create, start and resume, which is the screen the SDK
        // is expected to report as current.
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();

        assertEquals("key-1", request("/sdk/init", "").getHeader("api-key"));
        // The config loads in the background, so the test waits for its second flow before reading
        // the flows map.
        await(() -> SdkCore.getInstance().getFlowManager().flows.containsKey("f-team"));
        assertEquals("contest_joined", SdkCore.getInstance().getFlowManager().flows.get("f-contest").triggerEvents.get(0));
        assertEquals("91", SdkState.getInstance().getIdentity().getUserId());
        assertSame(home, SdkState.getInstance().getCurrentActivity());
    }

    /** The launcher, its scripts' view carrying the testID the campaigns target (the JS runtime's part); the config loaded. */
    private static void openTheLauncherWithTheScriptsCard() throws Exception {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        // The first child of the content view is the activity's inflated layout root. Only its
        // direct children are searched for the React root view.
        ViewGroup screen = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screen.getChildCount(); i++) {
            // The tag equals the campaigns' viewId "contest-card", which gives the campaign a view
            // on the screen to target.
            if (screen.getChildAt(i) instanceof ReactRootView) screen.getChildAt(i).setTag("contest-card");
        }
        await(() -> SdkCore.getInstance().getFlowManager().flows.containsKey("f-team"));
    }

    @Test
    public void aTrackedEventShowsTheCampaignOfTheFlowItTriggers() throws Exception {
        openTheLauncherWithTheScriptsCard();

        SdkCore.trackEvent("contest_joined", new JSONObject().put("contestId", "7"));
        // Blocks up to 10 seconds for the trigger request naming this event. Reading its body here
        // works because the dispatcher only read a clone of it.
        JSONObject trigger = new JSONObject(request("/sdk/campaign/trigger", "contest_joined").getBody().readUtf8());
        assertEquals("contest_joined", trigger.getString("triggerEvent"));
        // Only the flow whose triggerEvents contains contest_joined is expected in flowIds.
        assertEquals("[\"f-contest\"]", trigger.getJSONArray("flowIds").toString());
        // The dialog appears only after the trigger response is handled and main-looper work runs,
        // so the test polls for it.
        await(() -> ShadowDialog.getLatestDialog() instanceof PlotlineDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first child of ll_dialog_layout is the page, and the page's first child is the
        // campaign's TEXT element.
        LinearLayout page = (LinearLayout) ((LinearLayout) dialog.findViewById(R.id.ll_dialog_layout)).getChildAt(0);
        assertEquals("You joined the contest", ((TextView) page.getChildAt(0)).getText().toString());
    }

    @Test
    public void aFloatingCampaignShowsItsWidgetFromTheServersFlowData() throws Exception {
        openTheLauncherWithTheScriptsCard();

        // The body now mentions team_created, so the dispatcher answers with FLOATER.
        SdkCore.trackEvent("team_created", new JSONObject());
        await(() -> ShadowDialog.getLatestDialog() instanceof FlowDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
