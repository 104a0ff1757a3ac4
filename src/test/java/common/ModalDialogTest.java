/*
 * Checks the bottom-sheet dialog and the popup that show a configured widget. setTransition
 * supplies the WidgetConfig that attachContent later reads, so the order matters. With no config
 * set, attachContent adds nothing. With a config, the content goes into the dialog's root layout
 * on a plain color or a rounded shape, chosen by the corner radius. Both report events through
 * WidgetContract.Callback, which the tests record as strings.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModalDialogTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Flattens each callback into id:type:isAction:isDismissal, so whole event sequences compare
     * as lists.
     */
    private final WidgetContract.Callback callback = (id, type, value, target, platform, isAction, isDismissal) ->
            events.add(id + ":" + type + ":" + isAction + ":" + isDismissal);

    /**
     * Builds a config with a known background color, so drawn colors can be compared.
     */
    private static WidgetConfig widget(String id) {
        WidgetConfig config = new WidgetConfig();
        config.widgetId = id;
        config.layout.style.backgroundColor = "#112233";
        return config;
    }

    @Test
    public void theSheetShowsItsContentOnTheWidgetBackgroundAndReportsACancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModalDialog dialog = new ModalDialog(activity);
        dialog.setTransition(widget("w1"));
        dialog.setCallback(callback);
        TextView content = new TextView(activity);
        dialog.attachContent(content);
        LinearLayout root = dialog.findViewById(R.id.ll_dialog_layout);
        assertSame(content, root.getChildAt(0));
        assertEquals(Color.parseColor("#112233"), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(3, dialog.getBehavior().getState());

        dialog.show();
        dialog.cancel();
        // Dialog.cancel delivers its cancel message through the main looper, so the queue must run
        // before events are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A cancel is reported as a dismissal with no type and not as an action.
        assertEquals(List.of("w1:null:false:true"), events);
    }

    @Test
    public void roundedCornersReplaceThePlainBackgroundAndNoWidgetAttachesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModalDialog rounded = new ModalDialog(activity);
        WidgetConfig config = widget("w2");
        config.layout.style.cornerRadius = 12;
        rounded.setTransition(config);
        rounded.attachContent(new View(activity));
        // With a corner radius, the background is a ShapeDrawable carrying the color in its paint
        // instead of a ColorDrawable.
        ShapeDrawable background = (ShapeDrawable) ((LinearLayout) rounded.findViewById(R.id.ll_dialog_layout)).getBackground();
        assertEquals(Color.parseColor("#112233"), background.getPaint().getColor());

        // This dialog never gets setTransition, so it has no config and attachContent leaves the
        // root empty.
        ModalDialog empty = new ModalDialog(activity);
        empty.attachContent(new View(activity));
        assertEquals(0, ((LinearLayout) empty.findViewById(R.id.ll_dialog_layout)).getChildCount());
    }

    @Test
    public void roundedCornersWithoutABackgroundColorStillShowTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModalDialog dialog = new ModalDialog(activity);
        WidgetConfig config = new WidgetConfig();
        // A fresh config with a radius but no background color, and attachContent still attaches
        // the content.
        config.layout.style.cornerRadius = 12;
        dialog.setTransition(config);
        View content = new View(activity);
        dialog.attachContent(content);
        assertSame(content, ((LinearLayout) dialog.findViewById(R.id.ll_dialog_layout)).getChildAt(0));
    }

    @Test
    public void aPopupWidgetReportsItsImpressionAndShowsOnceTheAnchorRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        // Runs pending work so the anchor is attached before the popup needs it.
        shadowOf(Looper.getMainLooper()).idle();
        WidgetConfig config = widget("p1");
        config.layout.width = 120;
        config.layout.elevation = "4";
        PopupWidget widget = new PopupWidget(activity, anchor, config, callback);

        // show marks the widget showing and reports the impression at once, but the popup window
        // opens only after the main looper has run.
        widget.show();
        assertTrue(widget.isShowing());
        // The impression carries the same flags as the dialog's cancel: no type, not an action,
        // and dismissal true.
        assertEquals(List.of("p1:null:false:true"), events);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(widget.popup.isShowing());
        assertEquals(4.0f, widget.popup.getElevation(), 0);

        // hide also needs the looper to run before both the widget and its popup stop showing.
        widget.hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(widget.isShowing());
        assertFalse(widget.popup.isShowing());

        // With no anchor, show creates no popup window.
        PopupWidget unanchored = new PopupWidget(activity, null, config, callback);
        unanchored.show();
        assertNull(unanchored.popup);
    }
}
