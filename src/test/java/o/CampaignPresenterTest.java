/*
 * Drives CampaignPresenter.launch on Robolectric activities and checks what it shows and what it
 * reports to a recording CampaignCallback. It also checks the campaign-active flag in SdkState and
 * the events the SDK queues. Targets are found by view tag, and launch posts its work to the main
 * looper, so each test idles the looper before looking. SdkState, the presenter's sInstance and
 * the debug dialog are process-wide, so each test restores them afterwards.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import so.plotline.insights.FlowViews.CoachmarkViews.CoachmarkView;

@RunWith(RobolectricTestRunner.class)
public class CampaignPresenterTest {
    /**
     * Each callback method appends a labelled string, which records the order of shown, dismissed
     * and selected calls.
     */
    private final List<String> calls = new ArrayList<>();
    private final CampaignPresenter.CampaignCallback callback = new CampaignPresenter.CampaignCallback() {
        @Override
        public void onUpdate(String campaignId) {
            calls.add("shown:" + campaignId);
        }

        @Override
        public void onDismiss() {
            calls.add("dismissed");
        }

        @Override
        public void onSelect(String btnText) {
            calls.add("selected:" + btnText);
        }
    };

    /**
     * Clearing the active flag, the pending events and the presenter instance keeps one test's
     * campaign from blocking or polluting the next.
     */
    @After
    public void reset() {
        SdkState.getInstance().setCampaignActive(false);
        SdkState.getInstance().clearPendingEvents();
        CampaignPresenter.sInstance = null;
    }

    /**
     * Builds modal campaign c1, aimed at the view tagged viewId, with one text element and a Done
     * button whose END action closes the campaign.
     */
    private static Campaign modalOn(String viewId) {
        Campaign campaign = new Campaign();
        campaign.id = "c1";
        campaign.displayType = "MODAL";
        campaign.viewId = viewId;
        ElementSpec text = new ElementSpec();
        text.type = "TEXT";
        text.text = "A new contest is live";
        campaign.config.elements.add(text);
        ElementSpec done = new ElementSpec();
        done.type = "BUTTON";
        done.text = "Done";
        done.action.type = "END";
        campaign.config.elements.add(done);
        return campaign;
    }

    @Test
    public void aLaunchedModalShowsOverItsTargetAndItsEndButtonClosesAndTracksIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The campaign's viewId is matched against this tag.
        activity.findViewById(android.R.id.content).setTag("home");

        CampaignPresenter.launch(activity, modalOn("home"), callback);
        // launch posts to the main looper, so nothing is shown until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PlotlineDialog && dialog.isShowing());
        assertTrue(SdkState.getInstance().isCampaignActive());
        LinearLayout page = (LinearLayout) ((LinearLayout) dialog.findViewById(R.id.ll_dialog_layout)).getChildAt(0);
        // Child 1 of the page is the Done button; the text is at child 0.
        page.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(SdkState.getInstance().isCampaignActive());
        // Showing calls onUpdate with the campaign id. The END action then dismisses the dialog,
        // clears the active flag and calls onDismiss.
        assertEquals(Arrays.asList("shown:c1", "dismissed"), calls);
        // The click is also queued as a campaign_click event whose properties carry actionType END
        // and cta true.
        Pair<String, JSONObject> event = SdkState.getInstance().getPendingEvents().get(0);
        assertEquals("campaign_click", event.first);
        assertEquals("END", event.second.getString("actionType"));
        assertTrue(event.second.getBoolean("cta"));
    }

    @Test
    public void aRedirectButtonHandsItsLinkToTheHostsRedirectHandler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.findViewById(android.R.id.content).setTag("home");
        Campaign campaign = modalOn("home");
        campaign.config.elements.get(1).action.type = "REDIRECT";
        campaign.config.elements.get(1).action.value = "app://contests";
        List<String> redirects = new ArrayList<>();
        // The redirect handler lives on SdkState, so the finally block removes it even if an
        // assertion fails.
        SdkState.getInstance().setRedirectHandler(redirects::add);
        try {
            CampaignPresenter.launch(activity, campaign, callback);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            LinearLayout page = (LinearLayout) ((LinearLayout) dialog.findViewById(R.id.ll_dialog_layout)).getChildAt(0);
            page.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Arrays.asList("app://contests"), redirects);
        } finally {
            SdkState.getInstance().setRedirectHandler(null);
        }
    }

    @Test
    public void aMissingTargetShowsNothingAndFreesTheNextLaunchWhileAShownOneHoldsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No view has the tag nowhere, so no dialog appears and the active flag stays false, which
        // lets the next launch go ahead.
        CampaignPresenter.launch(activity, modalOn("nowhere"), callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(SdkState.getInstance().isCampaignActive());

        activity.findViewById(android.R.id.content).setTag("home");
        // Both launches are queued before the looper runs. The first shows and sets the active
        // flag, so only shown:c1 is recorded.
        CampaignPresenter.launch(activity, modalOn("home"), callback);
        Campaign second = modalOn("home");
        second.id = "c2";
        CampaignPresenter.launch(activity, second, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("shown:c1"), calls);
    }

    @Test
    public void aCoachmarkDimsAroundItsTargetAndATapAwayHidesItAndFreesTheNextLaunch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View join = new View(activity);
        join.setTag("join");
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(join, new ViewGroup.LayoutParams(100, 50));
        shadowOf(Looper.getMainLooper()).idle();
        Campaign campaign = modalOn("join");
        campaign.displayType = "COACHMARK";
        campaign.title = "Join a contest here";

        CampaignPresenter.launch(activity, campaign, callback);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The coachmark is the decor view's last child. Its target is the join view's on-screen
        // rect, and its card's first child shows the campaign title.
        CoachmarkView coachmark = (CoachmarkView) decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(coachmark.isShowing());
        assertEquals(ViewUtils.getRectOnScreen(join), coachmark.target);
        assertEquals("Join a contest here", ((TextView) coachmark.card.getChildAt(0)).getText().toString());
        // An ACTION_UP at 300,400 falls away from the 100 by 50 target. It hides the coachmark and
        // clears the active flag without calling onDismiss.
        coachmark.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 400, 0));

        assertFalse(coachmark.isShowing());
        assertFalse(SdkState.getInstance().isCampaignActive());
        assertEquals(Arrays.asList("shown:c1"), calls);
    }

    @Test
    public void theDebugButtonNamesTheScreenAndItsCaptureUploadsTheScreenThenShowsAgain() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // The base URL is saved so the finally block can restore it after the SDK is pointed at
        // the mock server.
        String baseUrl = SdkState.getInstance().getBaseUrl();
        try {
            SdkState.getInstance().setBaseUrl(server.url("/").toString());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            SdkState.getInstance().setCurrentActivity(activity);
            // Metadata with debugMode true is what lets processFlag bring up the debug dialog.
            SdkState.getInstance().setMetadata(new JSONObject().put("debugMode", true));

            CampaignPresenter.processFlag("debugMode");
            DebugDialog dialog = DebugDialog.getInstance(activity);
            assertTrue(dialog.isShowing());
            assertEquals("Activity", ((TextView) dialog.findViewById(R.id.plotlinefloatingbutton_screen_name)).getText().toString());

            // Capturing hides the dialog first. The SDK then asks the mock server for an upload
            // URL, sending a body that carries clientPageId and the screen name.
            dialog.captureButtonContainer.performClick();
            assertFalse(dialog.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            RecordedRequest upload = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/sdk/page/get-upload-url", upload.getPath());
            String body = upload.getBody().readUtf8();
            assertTrue(body.contains("clientPageId") && body.contains("Activity"));
            // The dialog reappears asynchronously after the upload, so the main looper is idled in
            // a loop for up to about two seconds.
            for (int i = 0; i < 100 && !dialog.isShowing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(dialog.isShowing());
        } finally {
            // Debug mode, the focus listener, the dialog instance and the base URL are shared
            // state, so each is reset whatever the outcome.
            SdkState.getInstance().setDebugEnabled(false);
            CampaignPresenter.focusListener = null;
            DebugDialog.instance = null;
            SdkState.getInstance().setBaseUrl(baseUrl);
            server.shutdown();
        }
    }
}
