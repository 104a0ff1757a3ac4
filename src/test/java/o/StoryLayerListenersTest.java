package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.j;
import com.fentavio.storyly.storylypresenter.storylylayer.s;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class StoryLayerListenersTest {

    @Test
    public void showAnimationKeepsTheButtonsOffUntilItEnds() {
        j layer = new j(RuntimeEnvironment.getApplication());

        new LayerAnimationStartListener(layer).onAnimationStart(null);
        assertTrue(layer.showAnimationRunning);
        assertEquals(View.VISIBLE, j.getContent(layer).getVisibility());
        assertEquals(View.VISIBLE, j.getActionButton(layer).getVisibility());
        assertFalse(j.getActionButton(layer).isEnabled());

        new LayerAnimationEndListener(layer).onAnimationEnd(null);
        assertFalse(layer.showAnimationRunning);
        assertTrue(j.getActionButton(layer).isEnabled());
        assertTrue(j.getCloseButton(layer).isEnabled());
    }

    @Test
    public void aTappedOptionGivesItsValueAndCloseRemovesTheLayer() {
        j layer = new j(RuntimeEnvironment.getApplication());

        new LayerClickListener(layer, 0.75f).onClick(null);
        assertEquals(0.75f, layer.getSelectedValue(), 0f);
        assertTrue(j.getActionButton(layer).isSelected());

        new CloseButtonClickListener(layer).onClick(null);
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void anImageLoadEndsTheLayersWaitWhetherItFailsOrNot() {
        int[] ended = {0};
        LoadListener listener = new LoadListener(new s(() -> {
            ended[0]++;
            return Unit.INSTANCE;
        }));

        assertFalse(listener.invoke(null, null));
        assertFalse(listener.Instrument(new Object(), null, true));
        assertEquals(2, ended[0]);
    }
}
