/*
 * Checks that DeviceLoader.load returns the same Device on repeated calls within one process, and
 * that the device's cache and preferences are separate stores. Clearing the cache and syncing
 * removes a cached string, while a preference written earlier survives.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
  @Test
  public void oneDevicePerProcessAndClearingTheCacheKeepsSettings() {
    Context context = RuntimeEnvironment.getApplication();
    Device device = DeviceLoader.load(context);
    assertSame(device, DeviceLoader.load(context));

    PreferenceStore prefs = device.getPreferences().get();
    // Fresh preferences hold no user_id, so the default -1 comes back.
    assertEquals(-1, prefs.getInt("user_id", -1));
    prefs.putBoolean("instabug_enabled", true);
    device.getCache().putString("feed", "x");
    device.getCache().clear();
    assertTrue(device.getSyncer().sync());

    assertEquals("", device.getCache().getString("feed", ""));
    assertTrue(device.getPreferences().get().getBoolean("instabug_enabled", false));
  }
}
