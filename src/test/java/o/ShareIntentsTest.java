/*
 * Checks that ShareIntents' $default helper, called with a mask of 0 so that no parameter falls
 * back to its default, builds a SEND intent with the given MIME type and target package.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareIntentsTest {
    @Test
    public void theDefaultHelperKeepsTheGivenTypeWhenItsMaskLeavesTheDefaultOff() {
        Intent intent = ShareIntents.createShareIntent$default("com.example.chat", "image/png", 0);

        assertEquals("android.intent.action.SEND", intent.getAction());
        assertEquals("image/png", intent.getType());
        assertEquals("com.example.chat", intent.getPackage());
    }
}
