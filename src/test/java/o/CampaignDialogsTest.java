/*
 * Shows campaign dialogs on Robolectric activities and records what their listener reports.
 * Campaigns are assembled in code from ElementSpec entries. The listener's arguments are flattened
 * into strings so the order and content of each report can be compared. The tests cover the
 * full-page dialog's close button and back press, the modal's buttons, a modal with rounded
 * corners and no colour, and FlowActivity's static show and dismiss.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import so.plotline.insights.FlowViews.FullPageDialog.FlowActivity;

@RunWith(RobolectricTestRunner.class)
public class CampaignDialogsTest {
    /**
     * A new ElementSpec already carries an action, so only its type needs setting here.
     */
    private static ElementSpec element(String type, String text, String action) {
        ElementSpec element = new ElementSpec();
        element.type = type;
        element.text = text;
        element.action.type = action;
        return element;
    }

    @Test
    public void theFullPageCloseEndsTheCampaignAsMaybeLaterAndABackPressAsADismissal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Campaign campaign = new Campaign();
        campaign.id = "c1";
        campaign.displayType = "FULLPAGECONTENT";
        campaign.config.elements.add(element("TEXT", "Welcome", null));
        campaign.config.closeButton.style = "https://example.invalid/close.png";
        List<String> events = new ArrayList<>();

        FullPageDialog dialog = FullPageDialog.show(activity, campaign,
                (id, screen, type, value, platform, later, end) -> events.add(id + ":" + type + ":" + later + ":" + end));
        dialog.show();
        ViewGroup container = dialog.container;
        // The close button is the container's last child, and clicking it reports the campaign as
        // both maybe-later and ended.
        container.getChildAt(container.getChildCount() - 1).performClick();
        // cancel acts like a back press and reports the campaign as ended but not maybe-later.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        // Neither report carries an action type, so the type shows as null in both strings.
        assertEquals(Arrays.asList("c1:null:true:true", "c1:null:false:true"), events);
    }

    @Test
    public void aModalShowsItsElementsAndReportsAButtonsActionEndingOnlyForEndTypes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Campaign campaign = new Campaign();
        campaign.id = "c2";
        campaign.screenName = "Home";
        List<String> events = new ArrayList<>();
        PlotlineListeners.PlotlineListener listener = (id, screen, type, value, platform, later, end) -> events.add(screen + ":" + type + ":" + end);
        // A campaign with no elements gives no dialog at all.
        assertNull(PlotlineDialog.create(activity, campaign, listener));

        campaign.config.elements.add(element("TEXT", "Rate us", null));
        campaign.config.elements.add(element("BUTTON", "Later", "SKIP"));
        campaign.config.elements.add(element("BUTTON", "Go", "REDIRECTANDEND"));
        PlotlineDialog dialog = PlotlineDialog.create(activity, campaign, listener);
        dialog.show();
        // The first child of the dialog's root layout holds one view per element, three here.
        LinearLayout page = (LinearLayout) ((LinearLayout) dialog.findViewById(R.id.ll_dialog_layout)).getChildAt(0);
        assertEquals(3, page.getChildCount());
        // The SKIP button reports end as false, while REDIRECTANDEND reports end as true.
        page.getChildAt(1).performClick();
        ((Button) page.getChildAt(2)).performClick();

        assertEquals(Arrays.asList("Home:SKIP:false", "Home:REDIRECTANDEND:true"), events);
        // The dialog only reports actions and stays open even after an ending one, leaving any
        // closing to its caller.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aModalWithRoundedCornersAndNoColourStillOpens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Campaign campaign = new Campaign();
        // A corner radius of 16 with no background colour set must still build and show.
        campaign.style.appearance.cornerRadius = 16;
        campaign.config.elements.add(element("TEXT", "Rate us", null));

        PlotlineDialog dialog = PlotlineDialog.create(activity, campaign, (id, screen, type, value, platform, later, end) -> { });
        dialog.show();

        assertTrue(dialog.isShowing());
    }

    @Test
    public void aSecondFullScreenCampaignStillClosesAfterTheFirstIsGone() {
        Campaign campaign = new Campaign();
        campaign.config.elements.add(element("TEXT", "Welcome", null));
        // show is called before any FlowActivity is built, and both activities below take the
        // campaign from it.
        FlowActivity.show(campaign, (id, screen, type, value, platform, later, end) -> { });
        ActivityController<FlowActivity> first = Robolectric.buildActivity(FlowActivity.class).setup();
        FlowActivity second = Robolectric.buildActivity(FlowActivity.class).setup().get();
        // Destroying the first activity must not drop the second, still-open one. isShowing
        // therefore stays true, and dismiss finishes the second.
        first.destroy();

        assertTrue(FlowActivity.isShowing());
        FlowActivity.dismiss();
        assertTrue(second.isFinishing());
    }
}
