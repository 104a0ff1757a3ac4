/*
 * Builds the binding by hand on a ConstraintLayout that carries the block-user bottom sheet's
 * layout tag, and four text views tagged binding_1 to binding_4, which the binding takes over as
 * its title, subtitle and two action views. It binds a ContactActionData for user 7, "Team7",
 * applies the pending bindings, then checks the shown texts and that the two actions reach the
 * handler's onSelected and onCancel in click order.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmeza.design.textview.D11TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifSearchBarBindingTest {
    @Test
    public void theBlockSheetShowsTheTeamNameAndSendsBlockAndCancelToItsHandler() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout root = new ConstraintLayout(context);
        // Data binding matches the root by this layout tag, so it has to name the layout whose
        // views are being bound.
        root.setTag("layout/bottomsheet_block_user_0");
        // Slot 0 stays null; only the four views tagged "binding_1" to "binding_4" are created and
        // added to the root.
        D11TextView[] views = new D11TextView[5];
        for (int i = 1; i < 5; i++) {
            views[i] = new D11TextView(context);
            views[i].setTag("binding_" + i);
            root.addView(views[i]);
        }
        GifSearchBarBinding binding = new GifSearchBarBinding(null, root);
        List<Object> actions = new ArrayList<>();
        binding.setViewModel(new ContactActionData(7, "Team7", new ContactActionData.ContactActionHandler() {
            @Override
            public void onSelected(int userId) {
                actions.add(userId);
            }

            @Override
            public void onCancel() {
                actions.add("cancel");
            }
        }));
        // Texts and click listeners are applied only here. Before this call the views are still
        // empty.
        binding.executePendingBindings();

        assertEquals("Block user", binding.title.getText().toString());
        // The subtitle puts the team name "Team7" into the question.
        assertEquals("Block Team7?", binding.subtitle.getText().toString());
        binding.firstAction.performClick();
        binding.secondAction.performClick();
        // The first action passed user id 7 to onSelected and the second called onCancel, in that
        // order.
        assertEquals(List.of(7, "cancel"), actions);
    }
}
