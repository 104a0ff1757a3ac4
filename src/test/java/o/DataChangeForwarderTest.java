/*
 * Checks DataChangeForwarder. Registered as an observer on one adapter, it repeats each change
 * notification on another adapter. Observers of the outer adapter then see the same events in the
 * same order with the same positions and counts.
 */
package o;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import app.SingleViewAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataChangeForwarderTest {

    @Test
    public void relaysAWrappedAdaptersChangesToItsOwnObservers() {
        // Both adapters use a stock layout; only their notifications matter here.
        SingleViewAdapter outer = new SingleViewAdapter(android.R.layout.simple_list_item_1);
        SingleViewAdapter inner = new SingleViewAdapter(android.R.layout.simple_list_item_1);
        List<String> seen = new ArrayList<>();
        outer.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { seen.add("changed"); }
            @Override public void onItemRangeInserted(int start, int count) { seen.add("inserted " + start + "+" + count); }
            @Override public void onItemRangeRemoved(int start, int count) { seen.add("removed " + start + "+" + count); }
            @Override public void onItemRangeMoved(int from, int to, int count) { seen.add("moved " + from + ">" + to + " x" + count); }
        });
        // Only the forwarder observes the inner adapter, so every entry in seen must come through
        // it.
        inner.registerAdapterDataObserver(new DataChangeForwarder(outer));

        inner.notifyDataSetChanged();
        inner.notifyItemRangeInserted(2, 3);
        inner.notifyItemRangeRemoved(0, 1);
        // notifyItemMoved reports a single item, so the forwarded move has a count of 1.
        inner.notifyItemMoved(4, 1);

        List<String> expected = new ArrayList<>();
        expected.add("changed");
        expected.add("inserted 2+3");
        expected.add("removed 0+1");
        expected.add("moved 4>1 x1");
        // The list compares order as well as arguments, so reordered or changed forwarding fails.
        assertEquals(expected, seen);
    }
}
