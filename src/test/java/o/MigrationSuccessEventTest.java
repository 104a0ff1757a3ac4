/*
 * Builds a storage-migration success event from six wrapped values and checks that its properties
 * hold the event name and each raw value under its key.
 */
package o;

import static org.junit.Assert.assertEquals;

import app.MigratedKeyCount;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MigrationSuccessEventTest {
    @Test
    public void propertiesCarryEachCountUnderItsKey() {
        MigrationSuccessEvent event = new MigrationSuccessEvent(new MigratedKeyCount(3), new MigrationDuration("12ms"),
                new MigrationPercentage(75.0d), new TotalKeyCount(4), new TotalStorageKeys("[a, b, c, d]"),
                new UnMigratedKeys("[d]"));

        Map<String, Object> expected = new HashMap<>();
        expected.put("eventName", "StorageMigrationSuccess");
        expected.put("migratedKeyCount", 3);
        expected.put("migrationDuration", "12ms");
        // Map equality compares boxed values by type, so the counts must stay ints and the
        // percentage a double.
        expected.put("migrationPercentage", 75.0d);
        expected.put("totalKeyCount", 4);
        expected.put("totalStorageKeys", "[a, b, c, d]");
        expected.put("unMigratedKeys", "[d]");
        assertEquals(expected, event.getProperties());
    }
}
