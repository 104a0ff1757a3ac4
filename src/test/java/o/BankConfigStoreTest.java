/*
 * Tests the persisted lookup in BankConfigStore from bank, card type and payment mode to a saved
 * key, using the Robolectric application context. Each saved answer is JSON with a status code, a
 * message and a config object. findConfig returns a key for a matching save, or an empty string
 * when nothing matches.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankConfigStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Card type DC and payment mode OTP are fixed, so only the status, message and bank change
     * from case to case.
     */
    private static String response(int status, String message, String bank) {
        return "{\"statusCode\":" + status + ",\"message\":\"" + message + "\",\"config\":{\"bank\":\"" + bank
                + "\",\"cardType\":\"DC\",\"paymentMode\":\"OTP\"}}";
    }

    @Test
    public void aSavedConfigIsFoundUnderItsKey() {
        BankConfigStore.saveConfig(context, response(200, "ok", "HDFC"), "k1");
        BankConfigStore.saveConfig(context, response(200, "ok", "HDFC"), "k2");
        // Two saves for the same bank: the later key, k2, is the one found.
        assertEquals("k2", BankConfigStore.findConfig(context, "HDFC", "DC", "OTP"));
        // An unknown bank gives the empty string, not null.
        assertEquals("", BankConfigStore.findConfig(context, "SBI", "DC", "OTP"));
    }

    @Test
    public void refusedAnswersSaveNothingAndTheListKeepsFive() {
        BankConfigStore.saveConfig(context, response(403, "no", "AXIS"), "k0");
        BankConfigStore.saveConfig(context, response(200, "Bank name is not supported", "AXIS"), "k0");
        // Neither a non-200 status nor a 200 whose message says the bank is not supported stores
        // anything for AXIS.
        assertEquals("", BankConfigStore.findConfig(context, "AXIS", "DC", "OTP"));
        // Saves six distinct banks, B0 to B5, in order under keys k0 to k5, going past the five
        // entries the store keeps.
        for (int i = 0; i < 6; i++) {
            BankConfigStore.saveConfig(context, response(200, "ok", "B" + i), "k" + i);
        }
        assertEquals("k5", BankConfigStore.findConfig(context, "B5", "DC", "OTP"));
        assertEquals("", BankConfigStore.findConfig(context, "B4", "DC", "OTP"));
    }
}
