/*
 * Inflates the sheet binding with the application's inflater and checks its references: the root
 * view, getRoot and rootContainer are one object, and the sheet and the sticky container are
 * found.
 */
package o;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoryBottomSheetBindingTest {
    @Test
    public void theSheetBindingHoldsItsSheetAndStickyContainer() {
        collapseItemActionView binding = collapseItemActionView.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

        assertSame(binding.rootView, binding.getRoot());
        assertSame(binding.rootView, binding.rootContainer);
        assertNotNull(binding.bottomSheet);
        assertNotNull(binding.stickyContainer);
    }
}
