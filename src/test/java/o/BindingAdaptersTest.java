/*
 * Tests adapters in BindingAdaptersKt under Robolectric. setRankImage picks a drawable for a rank
 * change, and the test reads it back through the shadow's resource id. setOnAttachListener is
 * exercised with real attach and detach inside an activity, for rebinding and for visibility
 * gating. setOfficialTick hides the tick when the user type or the URL is missing. setTooltip
 * counts how often it is shown under a preference key while passing every click on.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

import com.app.dream11.dream11.DreamApplication;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {
    private static int rankIcon(RankChange change) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        BindingAdaptersKt.setRankImage(view, change);
        // The shadow reports the resource id the drawable was created from, so the assertions
        // compare ids rather than pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rankChangePicksItsIconAndAnythingElseShowsNoChange() {
        assertEquals(R.drawable.ic_rank_up, rankIcon(RankChange.INC));
        assertEquals(R.drawable.ic_rank_down, rankIcon(RankChange.DEC));
        // Both UNKNOWN__ and null fall back to the no-change icon.
        assertEquals(R.drawable.ic_rank_no_change, rankIcon(RankChange.UNKNOWN__));
        assertEquals(R.drawable.ic_rank_no_change, rankIcon(null));
    }

    @Test
    public void aRebindKeepsOneAttachListenerAndVisibilityGatingDropsHiddenViews() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout parent = new FrameLayout(controller.get());
        controller.get().setContentView(parent);
        View view = new View(controller.get());
        List<String> events = new ArrayList<>();
        BindingAdaptersKt.setOnAttachListener(view, shown -> { events.add("first " + shown); return null; }, null);
        // The second binding replaces the first: no "first" events appear, so only one listener is
        // left on the view. The true argument turns on visibility gating.
        BindingAdaptersKt.setOnAttachListener(view, shown -> { events.add("second " + shown); return null; }, true);

        parent.addView(view);
        parent.removeView(view);
        view.setVisibility(View.INVISIBLE);
        // The visible attach gives "second true" and the detach gives "second false". Re-attaching
        // while INVISIBLE gives nothing, because the gated listener reports only visible
        // attachments.
        parent.addView(view);
        assertEquals(List.of("second true", "second false"), events);
    }

    @Test
    public void withoutVisibilityGatingADetachIsReportedAsFalse() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout parent = new FrameLayout(controller.get());
        controller.get().setContentView(parent);
        View view = new View(controller.get());
        List<Boolean> events = new ArrayList<>();
        BindingAdaptersKt.setOnAttachListener(view, attached -> { events.add(attached); return null; }, null);

        parent.addView(view);
        parent.removeView(view);
        // With gating null, attach reports true and detach reports false.
        assertEquals(List.of(true, false), events);
    }

    @Test
    public void theOfficialTickNeedsBothAUserTypeAndAUrl() {
        ImageView tick = new ImageView(RuntimeEnvironment.getApplication());
        // The first user type with an empty URL stays GONE, and so does a null type with a URL.
        BindingAdaptersKt.setOfficialTick(tick, UserType.values()[0], "");
        assertEquals(View.GONE, tick.getVisibility());
        BindingAdaptersKt.setOfficialTick(tick, null, "https://example.invalid/tick.png");
        assertEquals(View.GONE, tick.getVisibility());
    }

    @Test
    public void aNamedTooltipShowsOnlyAsOftenAsAllowedWhileEveryClickIsPassedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        int[] clicks = new int[1];
        // Direction 1 shows the bubble above the view; two views are allowed for this name.
        BindingAdaptersKt.setTooltip(view, "bind12_tip", 2, activity, "Tip", R.color.grey_400, false, 0,
                false, false, null, () -> { clicks[0]++; return Unit.INSTANCE; }, 1);
        // Three clicks are made. The count stored under bind12_tip stops at the allowed 2, while
        // the click callback runs all three times.
        for (int i = 0; i < 3; i++) {
            view.performClick();
        }
        // The count is kept in the application's preference store under the tooltip's name.
        assertEquals(2, DreamApplication.getInstance().getPreferenceStore().getInt("bind12_tip", 0));
        assertEquals(3, clicks[0]);
    }
}
