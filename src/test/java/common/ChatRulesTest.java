/*
 * Checks two small chat rules: how an amount is printed, and which chat's messages raise a
 * notification. The open chat id is static state shared across tests, so it is cleared after each
 * one.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class ChatRulesTest {
    @After
    public void closeChat() {
        // Without this reset, the id set in onlyTheOpenChatIsKeptQuiet would silence "group_1" for
        // any later test run in the same process.
        OpenChatTracker.setOpenChatId(null);
    }

    @Test
    public void entryFeeShowsDecimalsOnlyWhenThereAreAny() {
        assertEquals("49", AmountFormatKt.formatAmount(49.0));
        assertEquals("49.5", AmountFormatKt.formatAmount(49.5));
        assertEquals("1000.25", AmountFormatKt.formatAmount(1000.25));
    }

    @Test
    public void onlyTheOpenChatIsKeptQuiet() {
        assertTrue(OpenChatTracker.shouldNotify("group_1"));
        OpenChatTracker.setOpenChatId("group_1");
        assertFalse(OpenChatTracker.shouldNotify("group_1"));
        assertTrue(OpenChatTracker.shouldNotify("group_2"));
    }
}
