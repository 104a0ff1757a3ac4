/*
 * Checks that the circular text layout's binding puts its text variable into the CircularTextView,
 * and that the view's static setters give it an oval background in the chosen colour.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11Pro.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircularTextBindingTest {
    @Test
    public void showsTheBoundTextOnAColouredCircle() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_circular_text, null);
        CircularTextBinding binding = new CircularTextBinding(null, root);
        CircularTextView circle = (CircularTextView) root.getChildAt(0);
        // Id 11 is refused, while id 53 sets the text; the return value of the second call is not
        // checked.
        assertFalse(binding.setVariable(11, "x"));
        binding.setVariable(53, "2");
        binding.executePendingBindings();
        assertEquals("2", circle.getText().toString());

        // These static setters are called directly, not through the binding, and they build the
        // GradientDrawable that the next lines read back.
        CircularTextView.setBgColorInt(circle, Color.RED);
        CircularTextView.setStrokeColor(circle, Color.WHITE);
        GradientDrawable background = (GradientDrawable) circle.getBackground();
        assertEquals(GradientDrawable.OVAL, background.getShape());
        // Only the fill colour is checked; the white stroke has no assertion.
        assertEquals(Color.RED, background.getColor().getDefaultColor());
    }
}
