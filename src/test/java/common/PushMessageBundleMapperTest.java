/*
 * Checks that the push message mapper copies each data entry of a RemoteMessage into a Bundle
 * under the same key, and that convert answers null for a null message.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageBundleMapperTest {

    @Test
    public void copiesTheDataIntoABundleAndGivesNullWhenItCannot() {
        // Built locally with a sender id; only its data map matters here.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm").addData("title", "Hi").addData("id", "7").build();
        Bundle bundle = new PushMessageBundleMapper().toBundle(message);
        assertEquals("Hi", bundle.getString("title"));
        assertEquals("7", bundle.getString("id"));
        assertNull(new PushMessageBundleMapper().convert(null));
    }
}
