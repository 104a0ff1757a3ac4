/*
 * Checks SingleViewAdapter, which shows exactly one item: the view inflated from the layout it is
 * given, with the layout id as the view type and no sticky behaviour.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.garmeza.androidhelpers.adapters.BaseAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleViewAdapterTest {

    @Test
    public void showsOneViewInflatedFromItsLayout() {
        SingleViewAdapter adapter = new SingleViewAdapter(android.R.layout.simple_list_item_1);

        assertEquals(1, adapter.getItemCount());
        // The view type is the layout resource id, so onCreateViewHolder can inflate from the type
        // alone.
        int type = adapter.getItemViewType(0);
        assertEquals(android.R.layout.simple_list_item_1, type);
        BaseAdapter.ViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), type);
        adapter.onBindViewHolder(holder, 0);

        assertTrue(holder.itemView instanceof TextView);
        assertEquals(BaseAdapter.StickyLevel.NONE, adapter.getStickyLevel(0));
    }
}
