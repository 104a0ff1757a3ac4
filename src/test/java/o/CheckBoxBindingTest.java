/*
 * Binds the check box row layout to a CheckBoxItem made of two observable fields and an optional
 * action. It checks the badge text, a selected state that follows the field, the tap action and
 * which variable ids the binding accepts.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import com.app.dream11Pro.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckBoxBindingTest {
    /**
     * Each test inflates its own root with no parent, so the tests share no views.
     */
    private View inflate() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_check_box, null);
    }

    @Test
    public void bindsBadgeAndStateFollowsTheFieldAndTapRunsTheAction() {
        View root = inflate();
        CheckBoxBinding binding = new CheckBoxBinding(null, root);
        ObservableField<Boolean> state = new ObservableField<>(true);
        // A one-element array lets the lambda change the counter, since Java lambdas capture only
        // effectively final locals.
        int[] taps = new int[1];
        binding.setItem(new CheckBoxItem(new ObservableField<>("New"), state, () -> taps[0]++));
        binding.executePendingBindings();
        // The badge has no field of its own and is read as the root's second child.
        assertEquals("New", ((TextView) ((android.view.ViewGroup) root).getChildAt(1)).getText().toString());
        // Starts selected because the state field holds true.
        assertTrue(root.findViewById(R.id.label_checkbox).isSelected());

        root.performClick();
        assertEquals(1, taps[0]);

        // Setting the field alone changes nothing until executePendingBindings runs; after that
        // the selection follows false.
        state.set(false);
        binding.executePendingBindings();
        assertFalse(root.isSelected());
    }

    @Test
    public void rowWithoutActionTakesNoTapAndOtherVariablesAreRefused() {
        View root = inflate();
        CheckBoxBinding binding = new CheckBoxBinding(null, root);
        // Id 3 is refused, while id 11 accepts a CheckBoxItem.
        assertFalse(binding.setVariable(3, null));
        // An item with no action and a null state: the row ends up neither clickable nor selected,
        // so a null state reads as unselected.
        assertTrue(binding.setVariable(11, new CheckBoxItem(new ObservableField<>(""), new ObservableField<>(null), null)));
        binding.executePendingBindings();
        assertFalse(root.isClickable());
        assertFalse(root.isSelected());
    }
}
