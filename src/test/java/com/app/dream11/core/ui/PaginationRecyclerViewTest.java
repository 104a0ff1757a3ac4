/*
 * Drives the adapter of PaginationRecyclerView by hand to check its paging. With pagination on,
 * the adapter adds a loading row after the wrapped adapter's items and asks the listener for the
 * next page when a row near the end is bound. Binding calls onBindViewHolder directly with a plain
 * ViewHolder, so no layout or scrolling is needed.
 */
package com.app.dream11.core.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11Pro.R;
import com.garmeza.androidhelpers.adapters.BaseAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaginationRecyclerViewTest {
    /**
     * Returned as the view type of every wrapped row.
     */
    private static final int ROW = 0x7f0a0001;

    @Test
    public void bindingNearTheEndAsksForTheNextPageAndTheLoadingRowFollowsTheItems() {
        PaginationRecyclerView list = new PaginationRecyclerView(RuntimeEnvironment.getApplication());
        BaseAdapter items = new BaseAdapter() {
            // Ten items, so positions 0 to 9 are real rows and position 10 is the loading row.
            @Override public int getCount() { return 10; }
            @Override public int getItemLayoutType(int position) { return ROW; }
            @Override public void onBindVH(ViewHolder holder, int position) { }
        };
        int[] pageRequests = {0};
        list.setPaginatedAdapter(items, new PaginationVM());
        // With threshold 3 and ten items, binding position 7 requests nothing, while position 8
        // requests one page.
        list.setPaginationThreshold(3);
        // The listener only counts calls. An int array lets the lambda change a value it captured.
        list.setPaginationRecyclerViewListener(() -> pageRequests[0]++);
        // Turned on after the adapter and listener are set. This flag decides both the extra row
        // and whether binding requests pages.
        PaginationRecyclerView.setPagination(list, true);

        RecyclerView.Adapter<BaseAdapter.ViewHolder> adapter = list.getAdapter();
        // A bare View is enough because the wrapped onBindVH ignores the holder.
        BaseAdapter.ViewHolder holder = new BaseAdapter.ViewHolder(new View(RuntimeEnvironment.getApplication()));
        // The loading row is shown after the ten items while paging is on.
        assertEquals(11, adapter.getItemCount());
        assertEquals(R.layout.item_pagination_view, adapter.getItemViewType(10));
        adapter.onBindViewHolder(holder, 7);
        assertEquals(0, pageRequests[0]);
        adapter.onBindViewHolder(holder, 8);
        assertEquals(1, pageRequests[0]);

        // Paging off: the loading row goes and binding the same rows asks for nothing.
        PaginationRecyclerView.setPagination(list, false);
        // Turning paging off removes the loading row at once, leaving only the ten wrapped items.
        assertEquals(10, adapter.getItemCount());
        adapter.onBindViewHolder(holder, 7);
        assertEquals(1, pageRequests[0]);
    }
}
