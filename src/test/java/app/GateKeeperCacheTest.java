/*
 * GateKeeperCache keeps one list per app id. When names repeat, only the last gate keeper with
 * that name stays. An unknown app id gives null, and a null app id throws NullPointerException.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GateKeeperCacheTest {

    @Test
    public void storesGateKeepersPerAppAndKeepsLastOfDuplicateNames() {
        GateKeeperCache cache = new GateKeeperCache();
        cache.setGateKeepers("app", Arrays.asList(new GateKeeper("a", true), new GateKeeper("a", false)));
        List<GateKeeper> kept = cache.getGateKeepers("app");
        // The list is compared against a new GateKeeper, so this check depends on GateKeeper's
        // value equality.
        assertEquals(Arrays.asList(new GateKeeper("a", false)), kept);
        assertNull(cache.getGateKeepers("other"));
    }

    @Test(expected = NullPointerException.class)
    public void rejectsNullAppId() {
        new GateKeeperCache().getGateKeepers(null);
    }
}
