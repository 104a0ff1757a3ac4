/*
 * Covers the edge cases of ImageSourceSelector.pickBest. A lone source comes back as closest even
 * for a 0x0 target, and an empty list gives no closest. With two sources, a target with a zero
 * side gives neither a closest nor a cached pick.
 */
package app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.facebook.react.views.imagehelper.ImageSource;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSourceSelectorTest {

    @Test
    public void singleSourceIsClosestAndEmptyOrUnsizedTargetsPickNothing() {
        Context context = RuntimeEnvironment.getApplication();
        ImageSource only = new ImageSource(context, "https://example.com/a.png", 10, 10);
        ImageSource other = new ImageSource(context, "https://example.com/b.png", 20, 20);

        // With a single candidate the target size plays no part; the only source is returned even
        // though neither side of the target is set.
        assertSame(only, ImageSourceSelector.pickBest(0, 0, Collections.singletonList(only)).closest());
        assertNull(ImageSourceSelector.pickBest(100, 100, Collections.<ImageSource>emptyList()).closest());
        ImageSourceSelector.Selection unsized = ImageSourceSelector.pickBest(0, 100, Arrays.asList(only, other));
        assertNull(unsized.closest());
        assertNull(unsized.cached());
    }
}
