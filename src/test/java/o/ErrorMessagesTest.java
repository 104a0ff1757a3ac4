/*
 * Checks ErrorMessages.messages(): a query name and its matching data name map to the same text,
 * WalletOption names another payment mode, and lookups are case-sensitive, so a lowercased key
 * finds nothing.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class ErrorMessagesTest {

    @Test
    public void queryAndResultNamesShareOneText() {
        HashMap<String, String> messages = ErrorMessages.messages();
        assertEquals(messages.get("ContestHomeQuery"), messages.get("ContestHomeData"));
        assertTrue(messages.get("WalletOption").contains("another mode of payment"));
        assertNull(messages.get("contesthomequery"));
    }
}
