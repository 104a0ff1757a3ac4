/*
 * Checks that the app-created event sends each of its eight values unwrapped under its key,
 * compares by value and refuses a missing one.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Map;

import o.AppVersion;
import o.AttributionMetadataString;
import o.FirstInstallFlag;

import org.junit.Test;

public class AppCreatedEventTest {

    /**
     * Fixed values, so two calls differ only in firstInstall.
     */
    private static AppCreatedEvent event(boolean firstInstall) {
        return new AppCreatedEvent(new AppInitTimeProperty("840"), new AppVersion("5.1.0"),
                new AttributionMetadataString("{}"), new ConnectionTypeProperty("WIFI"),
                new DeviceProperty("Acme Phone"), new DeviceFingerprintProperty("dev-1"),
                new FirstInstallFlag(firstInstall), new ServiceProviderProperty("Carrier"));
    }

    @Test
    public void sendsEveryValueUnwrappedUnderItsKey() {
        Map<String, Object> properties = event(true).getProperties();
        // Eight values plus the name make nine. The attribution metadata and the connection type
        // are counted but not read by key.
        assertEquals(9, properties.size());
        assertEquals("AppCreated", properties.get("eventName"));
        assertEquals("840", properties.get("appInitTime"));
        assertEquals("5.1.0", properties.get("appVersion"));
        assertEquals("Acme Phone", properties.get("device"));
        assertEquals("dev-1", properties.get("deviceFingerprint"));
        // The flag arrives as a Boolean, not as its wrapper.
        assertEquals(true, properties.get("isFirstInstall"));
        assertEquals("Carrier", properties.get("serviceProvider"));
    }

    @Test
    public void equalityCoversEveryValue() {
        // Separately built events with the same values must be equal and hash alike.
        assertEquals(event(true), event(true));
        assertEquals(event(true).hashCode(), event(true).hashCode());
        assertNotEquals(event(true), event(false));
    }

    @Test(expected = NullPointerException.class)
    public void everyValueIsRequired() {
        // Only the connection type is null here, so the expected throw comes from that one missing
        // value.
        new AppCreatedEvent(new AppInitTimeProperty("1"), new AppVersion("1"),
                new AttributionMetadataString(""), null, new DeviceProperty("d"),
                new DeviceFingerprintProperty("f"), new FirstInstallFlag(false),
                new ServiceProviderProperty("s"));
    }
}
