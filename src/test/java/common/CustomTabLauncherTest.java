/*
 * Checks that CustomTabLauncher.UrlBuilder.buildUri makes an https URI whose path ends in /dialog/
 * plus the action. The bundle's string parameters end up in the query.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabLauncherTest {

    @Test
    public void buildsTheDialogUriFromActionAndParameters() {
        Bundle params = new Bundle();
        params.putString("redirect", "x");
        Uri uri = CustomTabLauncher.UrlBuilder.buildUri("share", params);
        assertEquals("https", uri.getScheme());
        // The path is the failure message, so a mismatch shows the whole path.
        assertTrue(uri.getPath(), uri.getPath().endsWith("/dialog/share"));
        assertEquals("x", uri.getQueryParameter("redirect"));
    }
}
