/*
 * Builds a FlowDialog from a FlowTransition whose data holds two IMAGE elements, checks how it
 * folds and what its icon reports, and then checks the cases where create returns null. Tapping
 * secondaryView toggles the visibility state between partially and fully visible, and the icon at
 * container child 2 reports the flow id to the tap callback. create gives null for a zero-sized
 * first element, a second element that is not an image, or an inactive transition.
 */
package so.plotline.insights.FlowViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.FlowData;
import sdk.FlowTransition;

@RunWith(RobolectricTestRunner.class)
public class FlowDialogTest {
    /**
     * Builds a square image element; a size of 0 is used below to make create refuse the data.
     */
    private static FlowData.Element image(float size) {
        FlowData.Element element = new FlowData.Element();
        element.type = "IMAGE";
        element.width = size;
        element.height = size;
        return element;
    }

    @Test
    public void theWidgetFoldsOnItsHandleAndItsIconReportsTheFlow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowData data = new FlowData();
        data.isValid = true;
        data.elements.add(image(64));
        data.elements.add(image(24));
        data.widgetSettings.showIcon = true;
        data.widgetSettings.iconWidth = 16;
        data.widgetSettings.iconHeight = 16;
        FlowTransition transition = new FlowTransition("flow-1", true, data);
        List<String> taps = new ArrayList<>();

        // The callback records only the flow id and type, and for the icon tap the type arrives as
        // null.
        FlowDialog dialog = FlowDialog.create(activity, transition,
                (flowId, type, value, target, extras, shouldHandle, previous) -> taps.add(flowId + ":" + type));
        dialog.show();
        dialog.secondaryView.performClick();
        assertEquals(FlowDialog.VisibilityState.PARTIALLY_VISIBLE, dialog.visibilityState);
        dialog.secondaryView.performClick();
        assertEquals(FlowDialog.VisibilityState.FULLY_VISIBLE, dialog.visibilityState);
        dialog.container.getChildAt(2).performClick();
        assertEquals(Arrays.asList("flow-1:null"), taps);

        // Each change is made to the data the transition holds and is undone before the next case,
        // so only one condition differs at a time.
        data.elements.set(0, image(0));
        assertNull(FlowDialog.create(activity, transition, null));
        data.elements.set(0, image(64));
        data.elements.get(1).type = "VIDEO";
        assertNull(FlowDialog.create(activity, transition, null));
        transition.isActive = false;
        data.elements.get(1).type = "IMAGE";
        assertNull(FlowDialog.create(activity, transition, null));
    }
}
