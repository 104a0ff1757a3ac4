/*
 * Checks SessionUserImpl as a value. It is equal, with the same hash, when all three constructor
 * values match, and unequal when only the flag differs. Its toString is in OsData form, and it
 * throws NullPointerException when the first value is null.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SessionUserImplTest {

    @Test
    public void equalityAndHashFollowAllThreeValues() {
        SessionUserImpl a = new SessionUserImpl("14", "U", true);
        assertEquals(a, new SessionUserImpl("14", "U", true));
        assertEquals(a.hashCode(), new SessionUserImpl("14", "U", true).hashCode());
        assertNotEquals(a, new SessionUserImpl("14", "U", false));
        assertEquals("OsData{osRelease=14, osCodeName=U, isRooted=true}", a.toString());
    }

    @Test(expected = NullPointerException.class)
    public void rejectsMissingRelease() {
        new SessionUserImpl(null, "U", false);
    }
}
