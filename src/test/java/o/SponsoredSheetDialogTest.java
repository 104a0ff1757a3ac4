/*
 * Shows a SponsoredSheetDialog on an activity that has been set up and checks its bound views: the
 * title text, the config's typeface on the description, and that the close button dismisses it.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SponsoredSheetDialogTest {
    @Test
    public void showsTheSponsorInTheTypefaceAndClosesOnTheButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Typeface.MONOSPACE is a shared constant, so assertSame can check that the dialog applied
        // this exact instance.
        StorylyConfig config = new StorylyConfig(new StorylyConfig.Styling(Typeface.MONOSPACE));
        SponsoredSheetDialog dialog = new SponsoredSheetDialog(activity, config, new SponsoredData("Paid", "By a sponsor"));
        dialog.show();
        assertEquals("Paid", dialog.binding.titleView.getText().toString());
        assertSame(Typeface.MONOSPACE, dialog.binding.descriptionView.getTypeface());
        assertTrue(dialog.isShowing());
        dialog.binding.closeButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
