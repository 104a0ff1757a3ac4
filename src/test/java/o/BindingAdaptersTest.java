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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {
    private static int rankIcon(RankChange change) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        BindingAdaptersKt.setRankImage(view, change);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rankChangePicksItsIconAndAnythingElseShowsNoChange() {
        assertEquals(R.drawable.ic_rank_up, rankIcon(RankChange.INC));
        assertEquals(R.drawable.ic_rank_down, rankIcon(RankChange.DEC));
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
        BindingAdaptersKt.setOnAttachListener(view, shown -> { events.add("second " + shown); return null; }, true);

        parent.addView(view);
        parent.removeView(view);
        view.setVisibility(View.INVISIBLE);
        parent.addView(view);
        assertEquals(List.of("second true", "second false"), events);
    }

    @Test
    public void theOfficialTickNeedsBothAUserTypeAndAUrl() {
        ImageView tick = new ImageView(RuntimeEnvironment.getApplication());
        BindingAdaptersKt.setOfficialTick(tick, UserType.values()[0], "");
        assertEquals(View.GONE, tick.getVisibility());
        BindingAdaptersKt.setOfficialTick(tick, null, "https://example.invalid/tick.png");
        assertEquals(View.GONE, tick.getVisibility());
    }
}
