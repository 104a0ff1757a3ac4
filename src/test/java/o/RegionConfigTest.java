/*
 * Tests the process-wide region setting: it starts as AUTO and takes any other value. The After
 * method sets it back to AUTO, because the value outlives each test.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.amazon.identity.auth.device.api.authorization.Region;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegionConfigTest {
    @After
    public void restore() {
        RegionConfig.setRegion(Region.AUTO);
    }

    @Test
    public void setRegionReplacesTheAutomaticRegionAndNullThrowsAfterStoring() {
        assertEquals(Region.AUTO, RegionConfig.getRegion());
        // The last declared region, used as a value other than AUTO.
        Region other = Region.values()[Region.values().length - 1];
        RegionConfig.setRegion(other);
        assertEquals(other, RegionConfig.getRegion());

        // Null is stored before the exception is thrown, so the getter then returns null.
        assertThrows(NullPointerException.class, () -> RegionConfig.setRegion(null));
        assertNull(RegionConfig.getRegion());
    }
}
