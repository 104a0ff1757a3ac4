/*
 * Starts the group activity under Robolectric with an AppCompat theme and checks its window setup:
 * portrait orientation, the status bar and toolbar colours, and a soft input state left
 * unspecified. It also checks that the up item is handled and finishes the activity.
 */
package com.app.dream11.chat.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {

    @Test
    public void theGroupScreenOpensInPortraitInItsColoursWithTheKeyboardLeftAloneAndUpCloses() {
        ActivityController<GroupActivity> controller = Robolectric.buildActivity(GroupActivity.class);
        // Set on the instance before setup, since the views inflate during creation.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        GroupActivity activity = controller.setup().get();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(0xFF202124, activity.getWindow().getStatusBarColor());
        // The cast needs the toolbar's background to be a ColorDrawable; colours are compared as
        // ARGB ints.
        assertEquals(0xFF263238, ((ColorDrawable) activity.getToolbar().getBackground()).getColor());
        // The mask keeps only the state bits of softInputMode and drops the adjust bits, so any
        // adjust mode passes.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);

        // The up arrow arrives as a menu item with android.R.id.home.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
