/*
 * Checks that WalletBenefitsAdapter reports one row per SubSection and binds a row's heading text
 * into the benefit_heading view, with a FrameLayout on the Robolectric application as the parent.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alralin.commons.wallets.Icon;
import com.alralin.commons.wallets.SubSection;
import com.lib.dreampay.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletBenefitsAdapterTest {

    @Test
    public void eachBenefitRowShowsItsHeading() {
        Application app = RuntimeEnvironment.getApplication();
        WalletBenefitsAdapter adapter = new WalletBenefitsAdapter(Arrays.asList(
                new SubSection("Cashback on every payment", new Icon(null)),
                new SubSection("No fees", null)));
        assertEquals(2, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(app);
        // View type 0 is passed, and the holder is cast to RecyclerView.ViewHolder to reach its
        // itemView.
        WalletBenefitsAdapter.BenefitViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("No fees", ((TextView) ((RecyclerView.ViewHolder) holder).itemView.findViewById(R.id.benefit_heading)).getText().toString());
    }
}
