/*
 * Tests converting insets and rectangles from pixels to density-independent units for scripts.
 * Under the xhdpi qualifier the density is 2, so once the display metrics are initialised each
 * pixel value is halved.
 */
package o;

import static org.junit.Assert.assertEquals;

import com.facebook.react.uimanager.DisplayMetricsHolder;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class RectMapperTest {
    @Test
    public void edgesAndFramesGoToScriptsInDensityIndependentUnits() {
        // Must run first so the conversion reads this configuration's density.
        DisplayMetricsHolder.initDisplayMetrics(RuntimeEnvironment.getApplication());
        // Arguments map to top, right, bottom, left as asserted: 48, 0, 96, 10 become 24, 0, 48,
        // 5.
        Map<String, Float> edges = RectMapper.edgesToFloatMap(new EdgeInsets(48, 0, 96, 10));
        assertEquals(24f, edges.get("top"), 0.001f);
        assertEquals(0f, edges.get("right"), 0.001f);
        assertEquals(48f, edges.get("bottom"), 0.001f);
        assertEquals(5f, edges.get("left"), 0.001f);

        // x 2, y 4, width 720 and height 1280 halve to 1, 2, 360 and 640.
        Map<String, Float> frame = RectMapper.rectToFloatMap(new PixelRect(2, 4, 720, 1280));
        assertEquals(1f, frame.get("x"), 0.001f);
        assertEquals(2f, frame.get("y"), 0.001f);
        assertEquals(360f, frame.get("width"), 0.001f);
        assertEquals(640f, frame.get("height"), 0.001f);
    }
}
