/*
 * Creates a CalendarItemStyle from the Material calendar's day style and checks the insets it
 * reads and the background it applies to a TextView. It also checks that a style id of 0 is
 * refused.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarItemStyleTest {
    /**
     * Material widget styles resolve their attributes from a Material Components theme, so the
     * application context is wrapped in one.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    @Test
    public void dayStyleGivesItsInsetsAndDrawsARippleInsideThem() {
        CalendarItemStyle style = CalendarItemStyle.create(context, R.style.Widget_MaterialComponents_MaterialCalendar_Day);
        // Both insets equal the day's vertical padding dimension, in whole pixels as
        // getDimensionPixelOffset returns it.
        int vertical = context.getResources().getDimensionPixelOffset(R.dimen.mtrl_calendar_day_vertical_padding);
        assertEquals(vertical, style.getTopInset());
        assertEquals(vertical, style.getBottomInset());

        TextView day = new TextView(context);
        style.applyTo(day);
        // The ripple is wrapped in an InsetDrawable, so it is drawn inside those insets.
        assertTrue(day.getBackground() instanceof InsetDrawable);
        assertTrue(((InsetDrawable) day.getBackground()).getDrawable() instanceof RippleDrawable);
    }

    @Test
    public void styleIdZeroIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> CalendarItemStyle.create(context, 0));
    }
}
