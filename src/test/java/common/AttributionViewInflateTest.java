/*
 * Inflates the attribution layout through its view binding inside a resumed Robolectric activity.
 * It checks that the root comes out as a ConstraintLayout and that both text fields are
 * AppCompatTextView instances.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AttributionViewInflateTest {

    @Test
    public void theAttributionLayoutInflatesUnderAnAppCompatTheme() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the activity is created under an AppCompat theme, which
        // the AppCompat widgets in the layout need.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // Confirms setup drove the activity all the way to RESUMED before anything is inflated.
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());

        // A null parent with attach false makes the binding build a detached view tree from the
        // activity's inflater.
        AttributionViewBinding binding = AttributionViewBinding.inflate(activity.getLayoutInflater(), null, false);
        assertTrue(binding.getRootLayout() instanceof ConstraintLayout);
        assertTrue(binding.channelName instanceof AppCompatTextView);
        assertTrue(binding.giphyHandle instanceof AppCompatTextView);
    }
}
