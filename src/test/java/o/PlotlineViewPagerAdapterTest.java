/*
 * Checks that the pager adapter moves its prebuilt page views between holders. Each holder's
 * container gets the page for the bound position. A page already inside another holder is detached
 * first, so it never has two parents.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlotlineViewPagerAdapterTest {
    @Test
    public void aPageMovesIntoTheHolderThatBindsItsPosition() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        PlotlineViewPagerAdapter adapter = new PlotlineViewPagerAdapter(new ArrayList<>(Arrays.asList(first, second)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Both holders come from the same parent and view type, and each has its own container.
        RecyclerView.ViewHolder one = adapter.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder other = adapter.onCreateViewHolder(parent, 0);

        // Binding position 1 twice moves the second page from one's container into other's, since
        // a view can sit in only one parent. Binding one to 0 then gives it the first page.
        adapter.onBindViewHolder(one, 1);
        adapter.onBindViewHolder(other, 1);
        adapter.onBindViewHolder(one, 0);

        // The item count equals the number of pages passed in.
        assertEquals(2, adapter.getItemCount());
        assertSame(first, ((PlotlineViewPagerAdapter.PageViewHolder) one).container.getChildAt(0));
        // After three binds, one's container holds exactly one child.
        assertEquals(1, ((PlotlineViewPagerAdapter.PageViewHolder) one).container.getChildCount());
        assertSame(((PlotlineViewPagerAdapter.PageViewHolder) other).container, second.getParent());
    }
}
