/*
 * Checks the UI helpers. It covers a custom snackbar added to the android.R.id.content ancestor
 * and removed after a delay, extraction of a digit run, and currency formatting with the rupee
 * sign.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    @Test
    public void snackbarShowsAtTheTopOfTheContentInTheStatusColourAndGoesAway() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout content = new FrameLayout(context);
        // showSnackbar looks upward for this id, so the field needs it as an ancestor.
        content.setId(android.R.id.content);
        FrameLayout screen = new FrameLayout(context);
        View field = new View(context);
        screen.addView(field);
        content.addView(screen);

        UiUtilsKt.showSnackbar(field, "Saved", "Card added", true);
        // The bar is added after the existing screen, as the second child of content.
        assertEquals(2, content.getChildCount());
        ViewGroup bar = (ViewGroup) content.getChildAt(1);
        assertEquals("Saved", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("Card added", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(context.getColor(R.color.dpay_green), ((ColorDrawable) bar.getBackground()).getColor());

        UiUtilsKt.showSnackbar(field, "Failed", "Try again", false);
        // A second call adds another bar instead of replacing the first.
        ViewGroup errorBar = (ViewGroup) content.getChildAt(2);
        assertEquals(context.getColor(R.color.dpay_snackBar_error), ((ColorDrawable) errorBar.getBackground()).getColor());

        // Three seconds of looper time removes both bars, leaving only the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void digitsAreTheFirstRunOfTheGivenLength() {
        // The first run of four digits in ab123456 is 1234.
        assertEquals("1234", UiUtilsKt.extractDigits("OTP ab123456", 4));
        // A run of two digits is too short, so the result is null.
        assertNull(UiUtilsKt.extractDigits("code 12", 4));
    }

    @Test
    public void currencyShowsFractionsOnlyForPartValuesAndTheSymbolOnlyWhenAsked() {
        assertEquals("\u20b9 1,234.50", UiUtilsKt.formatCurrency(1234.5, true, 2));
        assertEquals("\u20b9 1,234", UiUtilsKt.formatCurrency(1234.0, true, 2));
        // With no fraction digits, 99.75 rounds to 100, and no symbol is shown.
        assertEquals("100", UiUtilsKt.formatCurrency(99.75, false, 0));
    }
}
