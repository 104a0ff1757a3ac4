/*
 * Checks that ContentInfoBuilder's build throws an IllegalStateException naming ContentInfoModule
 * until setSource supplies one, and returns an object once it has.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ContentInfoBuilderTest {
    @Test
    public void buildNeedsTheModule() {
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new ContentInfoBuilder((byte) 0).build());
        assertEquals("o.ContentInfoModule must be set", e.getMessage());
        assertNotNull(new ContentInfoBuilder((byte) 0).setSource(new ContentInfoModule()).build());
    }
}
