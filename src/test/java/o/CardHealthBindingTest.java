package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardHealthBindingTest {
    @Test
    public void bindNamesTheFirstMissingView() {
        // AppCompat widgets can't be built here (androidx.appcompat's own R is not generated), so
        // only the lookup that fails is exercised.
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());

        NullPointerException e = assertThrows(NullPointerException.class, () -> CardHealthBinding.bind(root));
        assertEquals("Missing required view with ID: com.app.dream11Pro:id/ivCardHealthIcon", e.getMessage());
    }
}
