/*
 * Checks that CLObject.wipe removes a value the payment SDK stored in its own private
 * SharedPreferences file. commit writes synchronously, so the value is stored before the wipe
 * runs.
 */
package o;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CLObjectTest {
    @Test
    public void wipeClearsWhatThePaymentSdkStored() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences sdk = context.getSharedPreferences("dpay_preferences", Context.MODE_PRIVATE);
        sdk.edit().putString("linkedWallet", "PAYTM").commit();

        CLObject.wipe(context);

        assertFalse(sdk.contains("linkedWallet"));
    }
}
