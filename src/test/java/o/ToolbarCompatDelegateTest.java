/*
 * Checks a home controller against the application's feature registry: its game manager, its
 * choice of update URL, its per-name bridge flags, and logout.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.VersionUpdateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolbarCompatDelegateTest {

    @Test
    public void theHomeControllerWorksOnTheAppsRegistryAndLogsOut() {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        FeatureRegistry registry = app.getFeatureRegistry();
        HomeController controller = new HomeController();
        // The controller's game manager is the registry's own non-UI context instance, not a
        // separate one.
        assertSame(registry.getNonUiContext(), controller.gameManager);

        // Split updates are off until the remote switches turn them on: the update's own address is used.
        assertEquals("https://updates.invalid/app.apk", controller.resolveUrl(new VersionUpdateModel(), "https://updates.invalid/app.apk"));

        // invokeBridge sets or clears a flag per name, and checkBridge reads it back for the same
        // name.
        controller.invokeBridge(true, "payments");
        assertTrue(controller.checkBridge("payments"));
        controller.invokeBridge(false, "payments");
        assertFalse(controller.checkBridge("payments"));

        // The token goes into the registry's settings and the login flag is static on the
        // application class, so logout's effect on both can be seen afterwards.
        registry.getSettings().putString("access_token", "token-1");
        DreamApplication.loggedIn = true;
        controller.logout();
        assertFalse(DreamApplication.loggedIn);
        // After logout the access token is gone from settings and reads back as null.
        assertNull(registry.getSettings().getString("access_token"));
    }
}
