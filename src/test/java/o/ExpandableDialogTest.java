/*
 * Drives the campaign presenter under Robolectric through three cases. A picture-in-picture video
 * campaign is shown as a floating ExpandableDialog, then expanded and closed with back. A campaign
 * with PIP disabled shows nothing. A dual-media view is switched by another element's tap. State
 * is shared through the SdkState singleton and CampaignPresenter.sInstance, and both are reset
 * after each test. The main looper is idled after each launch or click, so posted work runs before
 * the checks.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import so.plotline.insights.FlowViews.DualMediaView;
import so.plotline.insights.FlowViews.VideoOverlayView;

@RunWith(RobolectricTestRunner.class)
public class ExpandableDialogTest {
    @After
    public void reset() {
        // Clears the active flag, pending events and presenter instance, so the next test launches
        // from scratch.
        SdkState.getInstance().setCampaignActive(false);
        SdkState.getInstance().clearPendingEvents();
        CampaignPresenter.sInstance = null;
    }

    /**
     * Campaign with viewId "home" and one VIDEO child 160 wide over a 1920x1080 source; only
     * disablePip varies.
     */
    private static Campaign pipCampaign(boolean disablePip) throws Exception {
        return new Campaign(new JSONObject("{\"id\":\"pip1\",\"displayType\":\"PIPVIDEO\",\"viewId\":\"home\","
                + "\"root\":{\"type\":\"CONTAINER\",\"horizontalPosition\":\"START\",\"verticalPosition\":\"BOTTOM\",\"margins\":[0,0,16,16],"
                + "\"children\":[{\"type\":\"VIDEO\",\"content\":{\"url\":\"intro.mp4\",\"width\":160,\"videoWidth\":1920,\"videoHeight\":1080,"
                + "\"closeIcon\":\"https://example.invalid/close.png\",\"expandIcon\":\"https://example.invalid/expand.png\",\"disablePip\":" + disablePip + "},"
                + "\"videoSettings\":{\"url\":\"intro.mp4\",\"videoWidth\":1920,\"videoHeight\":1080}}]}}"));
    }

    @Test
    public void aPipCampaignFloatsItsVideoAndTheExpandTapFillsTheScreenAndIsTrackedThenBackEndsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The content view's tag matches the campaign's viewId "home".
        activity.findViewById(android.R.id.content).setTag("home");

        CampaignPresenter.launch(activity, pipCampaign(false), null);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ExpandableDialog && shown.isShowing());
        ExpandableDialog dialog = (ExpandableDialog) shown;
        assertNotNull(dialog.videoOverlay);
        assertNotNull(dialog.videoOverlay.playerView.getPlayer());
        // The float width is the 160 dp width converted to pixels.
        int width = (int) ViewUtils.dpToPx(160);
        WindowManager.LayoutParams floating = dialog.getWindow().getAttributes();
        assertEquals(width, floating.width);
        // The height keeps the video's aspect with integer division; for example, 320 px wide
        // gives 320 * 1080 / 1920 = 180 px.
        assertEquals(width * 1080 / 1920, floating.height);
        // START/BOTTOM with a 16 dp margin: the window sits at the bottom left, measured from the centre.
        assertEquals((int) (-(ViewUtils.getScreenWidth() - width) / 2) + (int) ViewUtils.dpToPx(16), floating.x);

        dialog.expandButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isExpanded);
        // Once expanded, the window is as wide as the screen.
        assertEquals(ViewUtils.getScreenWidth(), dialog.getWindow().getAttributes().width);
        // The expand button stays visible after expanding.
        assertEquals(View.VISIBLE, dialog.expandButton.getVisibility());
        List<Pair<String, JSONObject>> events = SdkState.getInstance().getPendingEvents();
        // The newest pending event records the expand tap.
        assertEquals("EXPAND", events.get(events.size() - 1).second.getString("actionType"));

        // Back closes the dialog and clears the active flag.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(SdkState.getInstance().isCampaignActive());
    }

    @Test
    public void aVideoThatMayNotFloatShowsNothingAndFreesTheNextLaunch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.findViewById(android.R.id.content).setTag("home");

        CampaignPresenter.launch(activity, pipCampaign(true), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
        // No campaign stays active, so a later launch is not blocked.
        assertFalse(SdkState.getInstance().isCampaignActive());
    }

    @Test
    public void aDualMediaShowsItsFirstChildUntilATapSwitchesItsToggleOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A tappable image whose CLICK action toggles the key "reveal", then a DUALMEDIA whose
        // toggle state on that key starts inactive, with an image child and a Lottie child.
        FlowElement root = new FlowElement(new JSONObject("{\"type\":\"CONTAINER\",\"children\":["
                + "{\"type\":\"IMAGE\",\"width\":40,\"height\":40,\"content\":{\"url\":\"https://example.invalid/cta.png\"},"
                + "\"action\":{\"action\":\"CLICK\",\"effect\":\"TOGGLE\",\"target\":\"reveal\"}},"
                + "{\"type\":\"DUALMEDIA\",\"width\":100,\"height\":60,\"toggleState\":{\"key\":\"reveal\",\"active\":false},"
                + "\"children\":[{\"type\":\"IMAGE\",\"content\":{\"url\":\"https://example.invalid/a.png\"}},"
                + "{\"type\":\"LOTTIE\",\"content\":{\"url\":\"https://example.invalid/b.json\"}}]}]}"));
        // The callback lambda ignores every event the views report.
        View content = sdk.FlowViewFactory.createView(activity, new FlowStep("s1", "PIPVIDEO", root), (id, screen, type, value, platform, later, end) -> { });
        activity.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 of the container is the dual media; child 0 is the tappable image.
        DualMediaView dual = (DualMediaView) ((android.view.ViewGroup) content).getChildAt(1);
        // While the toggle is off, one child is attached, and it is secondView.
        assertEquals(1, dual.getChildCount());
        assertTrue(dual.getChildAt(0) == dual.secondView);

        ((android.view.ViewGroup) content).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the tap, firstView takes its place and the view's animation is active.
        assertTrue(dual.getChildAt(0) == dual.firstView);
        assertTrue(dual.animation.active);
    }
}
