/*
 * Checks that ScreenshotTask.collectViews walks a view tree depth first, listing each group before
 * its children in child order. The empty FrameLayout still appears exactly once, just as a leaf
 * would.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotTaskTest {
    @Test
    public void eachGroupIsCollectedOnceBeforeItsChildrenEvenWhenEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout group = new LinearLayout(context);
        View first = new View(context);
        View second = new View(context);
        FrameLayout empty = new FrameLayout(context);
        group.addView(first);
        group.addView(second);
        group.addView(empty);

        // The root group itself is the first entry of the list.
        assertEquals(List.of(group, first, second, empty), ScreenshotTask.collectViews(group));
    }
}
