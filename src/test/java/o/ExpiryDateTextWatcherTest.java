/*
 * Checks ExpiryDateTextWatcher, which rewrites an EditText's text into MM/YY as it changes and
 * reports validity, month and year through onDateChanged. attach() gives a new field with a
 * watcher whose callback stores those three values in fields. type() sets the text and returns
 * what the watcher left of it.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpiryDateTextWatcherTest {
    private EditText field;
    private boolean valid;
    private int month;
    private int year;

    @Before
    public void attach() {
        field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new ExpiryDateTextWatcher(field) {
            @Override
            protected void onDateChanged(boolean v, int m, int y) {
                valid = v;
                month = m;
                year = y;
            }
        });
    }

    private String type(String text) {
        field.setText(text);
        return field.getText().toString();
    }

    @Test
    public void typedDigitsBecomeMonthAndYear() {
        // A lone 5 is padded to 05 and the slash appended.
        assertEquals("05/", type("5"));
        assertEquals("05/27", type("05/27"));
        // A new field, so the next case starts from empty text and not from the previous case's
        // text.
        attach();
        assertEquals("07/27", type("0727"));
        attach();
        type("1");
        // Month 13 is refused: the second digit is dropped and 1 stays.
        assertEquals("1", type("13"));
        attach();
        type("0");
        // 00 is no month, so the text stays 0.
        assertEquals("0", type("00"));
        attach();
        type("1");
        assertEquals("12/", type("12"));
        // deleting the separator takes the digit before it too
        assertEquals("1", type("12"));
    }

    @Test
    public void onlyFutureDatesAreValid() {
        // The last two digits of the year after the current one, so this date always lies ahead.
        int nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100;
        type(String.format("03/%02d", nextYear));
        assertTrue(valid);
        assertEquals(3, month);
        assertEquals(nextYear, year);

        // Year 20 is past and so invalid, yet month and year are still reported.
        type("01/20");
        assertFalse(valid);
        assertEquals(1, month);
        assertEquals(20, year);

        // Month 14 fails even with a future year.
        type("14/" + String.format("%02d", nextYear));
        assertFalse(valid);
    }

    @Test
    public void aPastedFutureDateIsValidOnceFormatted() {
        int nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100;
        // Four pasted digits gain the slash, and it is the formatted text that gets validated.
        assertEquals(String.format("03/%02d", nextYear), type(String.format("03%02d", nextYear)));
        assertTrue(valid);
    }
}
