/*
 * Checks that the bind methods of two view bindings, given an empty layout, fail with a
 * NullPointerException. The message names the first required child view id that bind cannot find.
 */
package common;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GiphyBindingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bindNamesTheFirstMissingChild() {
        try {
            // The empty layout lacks every child, and the message names channelAvatar.
            AttributionViewBinding.bind(new ConstraintLayout(context));
            // Reached only if bind does not throw, so a silent bind fails the test.
            throw new AssertionError("expected NullPointerException");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/channelAvatar"));
        }
        try {
            GridViewBinding.bind(new FrameLayout(context));
            throw new AssertionError("expected NullPointerException");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/gifsRecycler"));
        }
    }
}
