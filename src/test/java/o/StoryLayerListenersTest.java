/*
 * Calls each layer listener directly, with null arguments, and checks the layer state it changes.
 * The start and end of the show animation toggle a running flag and the buttons' enabled state. An
 * option click stores its value, a close click hides the layer, and both outcomes of an image load
 * run the state's completion callback.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.AnimatedOptionLayer;
import com.fentavio.storyly.storylypresenter.storylylayer.ImageLayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class StoryLayerListenersTest {

    @Test
    public void showAnimationKeepsTheButtonsOffUntilItEnds() {
        AnimatedOptionLayer layer = new AnimatedOptionLayer(RuntimeEnvironment.getApplication());

        // At the start the content and action button are shown but the button stays disabled, so
        // it can't be tapped mid-animation.
        new LayerAnimationStartListener(layer).onAnimationStart(null);
        assertTrue(layer.showAnimationRunning);
        assertEquals(View.VISIBLE, AnimatedOptionLayer.getContent(layer).getVisibility());
        assertEquals(View.VISIBLE, AnimatedOptionLayer.getActionButton(layer).getVisibility());
        assertFalse(AnimatedOptionLayer.getActionButton(layer).isEnabled());

        new LayerAnimationEndListener(layer).onAnimationEnd(null);
        assertFalse(layer.showAnimationRunning);
        assertTrue(AnimatedOptionLayer.getActionButton(layer).isEnabled());
        assertTrue(AnimatedOptionLayer.getCloseButton(layer).isEnabled());
    }

    @Test
    public void aTappedOptionGivesItsValueAndCloseRemovesTheLayer() {
        AnimatedOptionLayer layer = new AnimatedOptionLayer(RuntimeEnvironment.getApplication());

        // The listener carries its option's value, 0.75, into the layer as the selected value and
        // marks the action button selected.
        new LayerClickListener(layer, 0.75f).onClick(null);
        assertEquals(0.75f, layer.getSelectedValue(), 0f);
        assertTrue(AnimatedOptionLayer.getActionButton(layer).isSelected());

        new CloseButtonClickListener(layer).onClick(null);
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void anImageLoadEndsTheLayersWaitWhetherItFailsOrNot() {
        int[] ended = {0};
        // The callback counts its calls and returns Unit because it is a Kotlin function type.
        LoadListener listener = new LoadListener(new ImageLayerState(() -> {
            ended[0]++;
            return Unit.INSTANCE;
        }));

        // Failure and success each run the callback once, giving two, and both return false.
        assertFalse(listener.onLoadFailed(null, null));
        assertFalse(listener.onResourceReady(new Object(), null, true));
        assertEquals(2, ended[0]);
    }
}
