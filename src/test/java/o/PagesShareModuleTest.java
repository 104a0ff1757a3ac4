/*
 * Calls PagesShareModule.open with a URL in a Robolectric app where no handling app is installed.
 * It checks that a chooser is launched wrapping a view intent for the web share link, with the URL
 * as its encoded query parameter.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagesShareModuleTest {

    @Test
    public void withThePagesAppNotInstalledTheShareOpensTheWebLinkForTheUrl() {
        Application app = RuntimeEnvironment.getApplication();
        new PagesShareModule(new ReactApplicationContext(app)).open(JavaOnlyMap.of("url", "https://example.com/l?a=1"));

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URL is percent-encoded as the u value, so ":" becomes %3A, "/" becomes %2F, "?"
        // becomes %3F and "=" becomes %3D.
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fexample.com%2Fl%3Fa%3D1", view.getDataString());
    }
}
