/*
 * Tests that the wait-dialog helper shows a ProgressDialog with the message "Please wait…" once
 * the main looper runs. It also checks that a later dismiss, likewise applied when the looper
 * runs, hides that same dialog.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogHelperTest {
    @Test
    public void theWaitDialogShowsOnTheMainThreadAndADismissAfterItClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialogHelper helper = new ProgressDialogHelper(activity);

        helper.show();
        // The show is expected to take effect only after the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please wait…", shadowOf(dialog).getMessage().toString());

        helper.dismiss();
        // The dismiss needs the looper to run too before the dialog reports itself hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
