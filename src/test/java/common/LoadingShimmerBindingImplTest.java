/*
 * Checks that the loading shimmer binding drives its root from a nullable checked flag: true makes
 * the root visible and starts the shimmer, and null hides it and stops the shimmer, with each
 * change applied by executePendingBindings.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingShimmerBindingImplTest {
    @Test
    public void checkedShowsAndRunsTheShimmerAndNullHidesAndStopsIt() {
        ShimmerFrameLayout root = new ShimmerFrameLayout(RuntimeEnvironment.getApplication());
        // The layout processor's tags, by which mapBindings finds the root and the row.
        root.setTag("layout/layout_loading_shimmer_0");
        LinearLayout row = new LinearLayout(RuntimeEnvironment.getApplication());
        row.setTag("binding_1");
        root.addView(row);
        // The binding gets no binding component and the hand-built view tree, so no layout
        // inflation is needed.
        LoadingShimmerBindingImpl binding = new LoadingShimmerBindingImpl(null, root);

        binding.setChecked(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertTrue(root.isShimmerStarted());

        // Null, not just false, turns the shimmer off, and the root goes to GONE rather than
        // INVISIBLE.
        binding.setChecked(null);
        binding.executePendingBindings();
        assertEquals(View.GONE, root.getVisibility());
        assertFalse(root.isShimmerStarted());
    }
}
