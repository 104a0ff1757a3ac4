/*
 * Checks that ExpandableStateHelper saves its expanded flag (key "expanded") and expanded
 * component id to a Bundle, and that a new helper restores both. Widget is a minimal View
 * implementing ExpandableWidget, there only to host the helper.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.expandable.ExpandableWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandableStateHelperTest {

    /**
     * The stub's own expanded state is fixed at false; the helper keeps its state separately.
     */
    static final class Widget extends View implements ExpandableWidget {
        Widget(Context context) {
            super(context);
        }

        @Override
        public boolean isExpanded() {
            return false;
        }

        @Override
        public boolean setExpanded(boolean expanded) {
            return false;
        }
    }

    @Test
    public void stateSurvivesSaveAndRestore() {
        Widget widget = new Widget(RuntimeEnvironment.getApplication());
        ExpandableStateHelper helper = new ExpandableStateHelper(widget);
        helper.setExpandedComponentId(7);
        Bundle state = helper.saveState();
        // A new helper saves expanded as false.
        assertFalse(state.getBoolean("expanded"));

        // The bundle is edited directly, so the restored true can only have come from it.
        state.putBoolean("expanded", true);
        ExpandableStateHelper restored = new ExpandableStateHelper(widget);
        restored.restoreState(state);
        assertTrue(restored.isExpanded());
        // The component id 7 set before saving survives the round trip.
        assertEquals(7, restored.getExpandedComponentId());
    }
}
