/*
 * Builds the date-header binding over a hand-made view tree and checks the header text for a
 * timestamp of now, for one from 24 hours earlier, and for null.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.app.dream11.ui.CustomTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimestampBindingTest {
    @Test
    public void theDateHeaderReadsTodayYesterdayOrNothingForNoTimestamp() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // The layout processor's tags, by which mapBindings finds the root and the header.
        root.setTag("layout/date_header_component_0");
        CustomTextView header = new CustomTextView(RuntimeEnvironment.getApplication());
        header.setTag("binding_1");
        root.addView(header);
        // The constructor maps the tagged views into the binding, so the tags have to be in place
        // before this line.
        TimestampBinding binding = new TimestampBinding(null, root);
        // Reading the clock once keeps both timestamps relative to the same instant.
        long now = System.currentTimeMillis();

        // Each new timestamp needs executePendingBindings before the header text changes, and the
        // setter also accepts null, as used below.
        binding.setTimestamp(now);
        binding.executePendingBindings();
        assertEquals("Today", header.getText().toString());

        binding.setTimestamp(now - 24L * 60 * 60 * 1000);
        binding.executePendingBindings();
        assertEquals("Yesterday", header.getText().toString());

        // With no timestamp, the header is cleared to an empty string.
        binding.setTimestamp(null);
        binding.executePendingBindings();
        assertEquals("", header.getText().toString());
    }
}
