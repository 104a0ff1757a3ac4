/*
 * Checks that the device hands out one shared database, and that its event user parameters are
 * parsed from the JSON text stored under "user_property_blob" in the device preferences. Malformed
 * text yields null instead of throwing, and so does reading a JSON file that does not exist.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.Device;
import shared.DeviceLoader;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    @Test
    public void userPropertiesAreReadFromTheDeviceSettingsAndBadTextGivesNull() {
        Device device = DeviceLoader.load(RuntimeEnvironment.getApplication());
        Database database = device.getDatabase();
        // Two calls return the same object, so the database is created once and then reused by the
        // device.
        assertSame(database, device.getDatabase());
        assertNull(database.getPreferences().getEventUserParams());

        device.getPreferences().get().putString("user_property_blob", "{\"registrationSource\":\"google\",\"isMobileVerified\":1}");
        assertEquals("google", database.getPreferences().getEventUserParams().getRegistrationSource());
        // The blob is overwritten after a good read, and the next read gives null. So the value is
        // parsed again on each call rather than cached.
        device.getPreferences().get().putString("user_property_blob", "{not json");
        assertNull(database.getPreferences().getEventUserParams());
        assertNull(database.readJsonFile("no-such-file.json", Object.class));
    }
}
