/*
 * Checks that SearchBarClickListener and SearchBarFocusListener pass a SearchBarView's click and
 * focus changes on to the bar. A click opens the bar and calls the bar listener's onOpen. Each
 * focus change sets the bar's search-focused flag and calls onFocusChanged with the new value. The
 * listener sees the events in order.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import com.swmansion.rnscreens.SearchBarView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchBarClickListenerTest {
    @Test
    public void aClickOpensTheSearchAndFocusChangesReachTheBar() {
        SearchBarView bar = new SearchBarView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        bar.setListener(new SearchBarView.Listener() {
            @Override
            public void onOpen(SearchBarView view) {
                events.add("open");
            }

            @Override
            public void onFocusChanged(SearchBarView view, boolean hasFocus) {
                events.add("focus " + hasFocus);
            }
        });
        bar.setOnClickListener(new SearchBarClickListener(bar));
        bar.setOnFocusChangeListener(new SearchBarFocusListener(bar));

        bar.performClick();
        assertTrue(bar.isOpen());
        // Calls the installed focus listener directly with each value, so no real focus has to
        // move in the test.
        bar.getOnFocusChangeListener().onFocusChange(bar, true);
        assertTrue(bar.isSearchFocused());
        bar.getOnFocusChangeListener().onFocusChange(bar, false);
        assertFalse(bar.isSearchFocused());
        // One open, then each focus change in the order it was fed.
        assertEquals(List.of("open", "focus true", "focus false"), events);
    }
}
