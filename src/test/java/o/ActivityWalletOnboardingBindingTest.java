/*
 * Runs under Robolectric to check ActivityWalletOnboardingBinding: inflate builds a root with
 * exactly one child, and bind on a view that lacks the expected child throws a
 * NullPointerException whose message ends with the id name fragment_container.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityWalletOnboardingBindingTest {
    @Test
    public void inflatesTheScreenAndNamesAMissingContainer() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityWalletOnboardingBinding binding = ActivityWalletOnboardingBinding.inflate(inflater);
        assertEquals(1, binding.getRoot().getChildCount());
        try {
            // A bare RelativeLayout has no children, so the container lookup finds nothing.
            ActivityWalletOnboardingBinding.bind(new RelativeLayout(RuntimeEnvironment.getApplication()));
            org.junit.Assert.fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().endsWith("fragment_container"));
        }
    }
}
