/*
 * Checks that a layer's size is its percentage of the aspect-ratio story rectangle and that its
 * aspect is width over height. It also checks that the scaler's screen size equals the full screen
 * rectangle.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import com.fentavio.storyly.data.Position2;
import com.fentavio.storyly.data.Sizing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerScalerTest {

    @Test
    public void aLayerTakesItsPercentOfTheStoryAreaAndTheScreenKeepsItsFullHeight() {
        // The 50 and 25 act as percents: half the story width and a quarter of its height, as the
        // assertions below show.
        LayerScaler scaler = new LayerScaler(new StorylyLayerItem(50f, 25f), Sizing.Fit, Position2.Center);
        Rect story = DisplayMetricsExtensionsKt.aspectRatioRect();
        Rect screen = DisplayMetricsExtensionsKt.screenRect();

        assertEquals(story.width() * 0.5f, scaler.getLayerWidth(), 0.001f);
        assertEquals(story.height() * 0.25f, scaler.getLayerHeight(), 0.001f);
        assertEquals(scaler.getLayerWidth() / scaler.getLayerHeight(), scaler.getLayerAspect(), 0.001f);
        assertEquals(screen.height(), scaler.getScreenSize().y);
        assertEquals(screen.width(), scaler.getScreenSize().x);
    }
}
