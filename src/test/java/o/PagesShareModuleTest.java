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
    public void openingTheShareShowsAChooserForThePagesAppsSendIntent() {
        Application app = RuntimeEnvironment.getApplication();
        new PagesShareModule(new ReactApplicationContext(app)).open(JavaOnlyMap.of("url", "https://example.com/l"));

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.pages.app", send.getPackage());
        assertEquals("https://example.com/l", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
