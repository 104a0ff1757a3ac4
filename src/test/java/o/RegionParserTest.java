/*
 * Tests that region parsing accepts exact upper-case names such as EU and AUTO, and throws
 * IllegalArgumentException for a lower-case name or an empty string.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.amazon.identity.auth.device.api.authorization.Region;

import org.junit.Test;

public class RegionParserTest {
    @Test
    public void parsesTheRegionNamesAndRefusesOthers() {
        assertEquals(Region.EU, RegionParser.parseRegion("EU"));
        assertEquals(Region.AUTO, RegionParser.parseRegion("AUTO"));
        assertThrows(IllegalArgumentException.class, () -> RegionParser.parseRegion("eu"));
        assertThrows(IllegalArgumentException.class, () -> RegionParser.parseRegion(""));
    }
}
