/*
 * Checks that DarkThemeColors.applyDarkColors loads the dark colour resources into its static
 * fields, which are then read back through the ColorTheme getters on the INSTANCE singleton.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DarkThemeColorsTest {
    @Test
    public void applyDarkColorsReadsEachColourIntoItsOwnGetter() {
        Context context = RuntimeEnvironment.getApplication();
        // Zeroing two fields first means the assertions see values written by applyDarkColors, not
        // ones left by earlier tests sharing the static state.
        DarkThemeColors.setHandleBarColorDark(0);
        DarkThemeColors.setDialogOverlayColorDark(0);

        DarkThemeColors.applyDarkColors(context);

        ColorTheme theme = DarkThemeColors.INSTANCE;
        // Each getter is compared to its own resource, so two colours swapped between fields would
        // fail.
        assertEquals(ContextCompat.getColor(context, R.color.gph_handle_bar_dark), theme.getHandleBarColorDark());
        assertEquals(ContextCompat.getColor(context, R.color.gph_dialog_overlay_dark), theme.getDialogOverlayColorDark());
        assertEquals(ContextCompat.getColor(context, R.color.gph_background_dark), theme.getBackgroundColorDark());
        assertEquals(ContextCompat.getColor(context, R.color.gph_captions_background_color_dark), theme.getCaptionsBackgroundColorDark());
    }
}
