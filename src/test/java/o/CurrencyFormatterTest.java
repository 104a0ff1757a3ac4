/*
 * Checks CurrencyFormatter under en-US qualifiers. Amounts are formatted with two decimals after a
 * currency symbol. A code that is not a known currency is used as its own prefix, and zero or null
 * amounts give null.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class CurrencyFormatterTest {
    @Test
    public void formatsInTheDevicesLocaleAndTakesUnknownCodesAsTheSymbol() {
        CurrencyFormatter formatter = new CurrencyFormatter(RuntimeEnvironment.getApplication());
        // INR is a known currency code, so its symbol comes before 12.50.
        assertEquals("\u20b912.50", formatter.formatCurrency(12.5f, "INR"));
        // PTS is not a currency, so the code itself is the prefix.
        assertEquals("PTS12.50", formatter.formatCurrency(12.5f, "PTS"));
        // Zero is treated like no amount and returns null.
        assertNull(formatter.formatCurrency(0f, "INR"));
        assertNull(formatter.formatCurrency(null, "INR"));
    }
}
