/*
 * Drives the generated data binding for a clickable item on a bare ConstraintLayout root. The test
 * sets the enabled flag and the click listener, applies them with executePendingBindings, and then
 * checks the root's visibility and that a click on the root reaches the listener.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickableItemBindingImplTest {
    @Test
    public void enabledDrivesVisibilityAndClicksReachTheListener() {
        androidx.constraintlayout.widget.ConstraintLayout root =
                new androidx.constraintlayout.widget.ConstraintLayout(RuntimeEnvironment.getApplication());
        // The layout processor tags a binding's root so that mapBindings finds it.
        root.setTag("layout/item_clickable_0");
        // No DataBindingComponent is supplied, so the binding works only from the tagged root.
        ClickableItemBindingImpl binding = new ClickableItemBindingImpl(null, root);
        int[] clicks = new int[1];
        binding.setClickListener(v -> clicks[0]++);
        binding.setEnabled(true);
        // The setters only mark the binding dirty, so the root shows the new values only after
        // executePendingBindings runs.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, root.getVisibility());

        root.performClick();
        assertEquals(1, clicks[0]);

        // A null Boolean counts as not enabled here: the root ends up GONE, not VISIBLE.
        binding.setEnabled(null);
        binding.executePendingBindings();
        assertEquals(View.GONE, root.getVisibility());
    }
}
