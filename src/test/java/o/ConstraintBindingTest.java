package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.dream11.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintBindingTest {
    @Test
    public void mapsTheRootAndEndsPendingOnBind() {
        ConstraintLayout root = new ConstraintLayout(RuntimeEnvironment.getApplication());
        root.setTag("layout/layout_constraint_0");
        TextView description = new TextView(RuntimeEnvironment.getApplication());
        description.setId(R.id.tvDescription);
        root.addView(description);
        ConstraintBinding binding = new ConstraintBinding(null, root);
        assertSame(root, binding.getRoot());
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        assertTrue(binding.setVariable(1, null));
    }
}
