/*
 * Checks that ShareTarget.share, given a JS-style map, starts a chooser titled with the map's
 * title that wraps a SEND intent. The subject goes into EXTRA_SUBJECT, and the text is the message
 * and the url joined by one space.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTargetTest {
    @Test
    public void sharedContentOpensAChooserWithTheMessageAndUrl() {
        new ShareTarget(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .share(JavaOnlyMap.of("title", "Invite", "subject", "Join", "message", "Play with me", "url", "https://example.org/x"));

        // Robolectric records started activities on the application's shadow, so the chooser is
        // read back from there rather than shown.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Invite", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Join", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Play with me https://example.org/x", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
