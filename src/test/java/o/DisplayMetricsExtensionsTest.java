/*
 * Checks the screen helpers on a 360×800 dp hdpi screen, which is 540×1200 px. It covers the
 * full-screen rect, a 16:9 rect that keeps the full width, and dp-to-px conversion.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-hdpi")
public class DisplayMetricsExtensionsTest {

    @Test
    public void tallScreenKeepsItsWidthForTheSixteenByNineRect() {
        assertEquals(new Rect(0, 0, 540, 1200), DisplayMetricsExtensionsKt.screenRect());
        // The 16:9 height comes from the width: 540 × 16 / 9 = 960, which fits under the screen's
        // 1200.
        assertEquals(new Rect(0, 0, 540, 960), DisplayMetricsExtensionsKt.aspectRatioRect());
        // hdpi is 240 dpi, a factor of 1.5: 10 dp is 15 px, and 1 dp rounds up to 2 px.
        assertEquals(15f, DisplayMetricsExtensionsKt.dpToPx(10), 0f);
        assertEquals(2, DisplayMetricsExtensionsKt.toPx(1));
    }
}
