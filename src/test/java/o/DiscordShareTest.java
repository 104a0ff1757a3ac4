/*
 * Tests DiscordShare.open with a React map holding a message. share() runs it and unwraps the
 * chooser it starts. If the app is installed, the inner intent is a send aimed at that package
 * carrying the message; otherwise it is a view of the Play Store page.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscordShareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent share() {
        new DiscordShare(new ReactApplicationContext(app)).open(JavaOnlyMap.of("message", "Join my team"));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real intent under EXTRA_INTENT, so each test asserts on that
        // inner intent.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void openingTheShareLaunchesAChooserForTheTargetAppsSendIntent() {
        PackageInfo discord = new PackageInfo();
        discord.packageName = "com.discord";
        // Registers the package with Robolectric's package manager so the share sees the app as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(discord);

        Intent send = share();
        assertEquals("com.discord", send.getPackage());
        assertEquals("Join my team", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withTheAppNotInstalledAndNoWebLinkTheShareOpensTheStoreLink() {
        Intent view = share();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.discord", view.getDataString());
    }
}
