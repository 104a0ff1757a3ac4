/*
 * Renders rows of the UPI app list adapter and checks what a row shows and whether a tap reaches
 * the callback. The helper builds a two-item list, a header followed by one app. It creates and
 * binds both view holders in a throwaway parent and returns the binding of the app row. Taps are
 * collected in a list that each test reads after clicking.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppHealth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {
    /**
     * The adapter's click callback adds the tapped app here. JUnit creates a new test instance per
     * test, so each test starts with an empty list.
     */
    private final List<UpiApp> tapped = new ArrayList<>();

    private UpiListItemBinding row(UpiApp app) {
        AppListAdapter adapter = new AppListAdapter(tapped::add,
                Arrays.asList(ListItem.Header.INSTANCE, new ListItem.AppItem(app)));
        // The header counts as an item, so the app sits at position 1.
        assertEquals(2, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        // The header is created and bound as well, so a failure in its view type also fails these
        // tests.
        adapter.onBindViewHolder(header, 0);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        // The binding wraps the bound row's view, so the test can reach its child views by id.
        return UpiListItemBinding.bind(holder.itemView);
    }

    @Test
    public void anAppRowShowsTheAppAndReportsItsTap() {
        UpiApp app = new UpiApp("PayActivity", "com.example.upi", "Example UPI", null);

        UpiListItemBinding row = row(app);
        row.getRoot().performClick();

        assertEquals("Example UPI", row.appName.getText().toString());
        // With no health data, both the health block and the status badge stay hidden.
        assertEquals(View.GONE, row.health.healthRoot.getVisibility());
        assertEquals(View.GONE, row.statusBadge.getVisibility());
        assertEquals(Collections.singletonList(app), tapped);
    }

    @Test
    public void healthMessagesShowAndADownAppTakesNoTap() {
        UpiListItemBinding down = row(new UpiApp("a", "com.example.down", "Down UPI",
                new UpiAppHealth("Bank servers are down", "#FF0000", "", HealthStatus.DOWN)));
        down.getRoot().performClick();
        assertEquals(View.VISIBLE, down.health.healthRoot.getVisibility());
        assertEquals("Bank servers are down", down.health.healthMessage.getText().toString());
        assertEquals(Color.RED, down.health.healthMessage.getCurrentTextColor());
        assertEquals(View.VISIBLE, down.statusBadge.getVisibility());
        // A DOWN app swallows the click, so the callback never runs.
        assertTrue(tapped.isEmpty());

        // A slow app keeps its tap; a colour that doesn't parse leaves the text colour alone.
        UpiListItemBinding slow = row(new UpiApp("b", "com.example.slow", "Slow UPI",
                new UpiAppHealth("Payments may take longer", "not-a-colour", "", HealthStatus.FLUCTUATING)));
        // A row with no health data keeps the layout's starting text colour; that colour is the
        // baseline for the unparseable-colour check.
        int defaultColour = row(new UpiApp("c", "com.example.c", "C", null)).health.healthMessage.getCurrentTextColor();
        slow.getRoot().performClick();
        assertEquals(defaultColour, slow.health.healthMessage.getCurrentTextColor());
        assertEquals(View.GONE, slow.statusBadge.getVisibility());
        // Only the slow row's tap was recorded: a FLUCTUATING app stays clickable and, unlike a
        // DOWN one, shows no status badge.
        assertEquals(1, tapped.size());
    }
}
