/*
 * Exercises FloatingButtonDialog on an activity. Each static show() call returns a new dialog,
 * dismisses the one it returned before and stores the newest in instance. The cancel button turns
 * capture mode off and closes the dialog. onTouch moves the window by the pointer's travel since
 * ACTION_DOWN, and a press that barely moves counts as a click on rootLayout.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatingButtonDialogTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets a freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void cancelEndsCaptureModeAndAShownDialogReplacesTheLastOne() {
        FloatingButtonDialog first = FloatingButtonDialog.show(activity);
        first.show();
        FloatingButtonDialog second = FloatingButtonDialog.show(activity);
        assertFalse(first.isShowing());
        assertNotSame(first, second);
        assertSame(second, FloatingButtonDialog.instance);

        second.show();
        // Capture is switched on first, so the click can be seen turning it off.
        CaptureEnabled.getInstance().setValue(true);
        second.findViewById(R.id.plotlinefloatingbutton_cancel_button).performClick();
        assertFalse(CaptureEnabled.getInstance().getValue());
        assertFalse(second.isShowing());
    }

    @Test
    public void dragMovesTheWindowAndAShortPressIsATap() {
        FloatingButtonDialog dialog = FloatingButtonDialog.show(activity);
        // Starting the window at 0,0 makes the window coordinates equal the drag distance.
        dialog.moveTo(0, 0);
        int[] clicks = {0};
        dialog.rootLayout.setOnClickListener(v -> clicks[0]++);

        assertTrue(dialog.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        dialog.onTouch(null, MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 130, 90, 0));
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Moving from 100,100 to 130,90 shifts the window by +30 in x and -10 in y.
        assertEquals(30, attributes.x);
        assertEquals(-10, attributes.y);
        dialog.onTouch(null, MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 130, 90, 0));
        // A 30-pixel drag that ends in ACTION_UP does not count as a click.
        assertEquals(0, clicks[0]);

        dialog.onTouch(null, MotionEvent.obtain(0, 3, MotionEvent.ACTION_DOWN, 50, 50, 0));
        dialog.onTouch(null, MotionEvent.obtain(0, 4, MotionEvent.ACTION_UP, 55, 52, 0));
        // Moving 5 and 2 pixels between down and up counts as a tap and fires the listener once.
        assertEquals(1, clicks[0]);
    }
}
