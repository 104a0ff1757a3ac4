/*
 * Checks allMatch and anyMatch over lists of constant matchers, including the empty list, where
 * allMatch is true and anyMatch is false.
 */
package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class VersionMatchersTest {
    /**
     * A lambda matcher whose answer is fixed to matches, so lists can be built without real
     * versions.
     */
    private static VersionMatcher<String> version(boolean matches) {
        return () -> matches;
    }

    @Test
    public void allNeedsEveryVersionToMatchAndAnyNeedsOne() {
        assertTrue(VersionMatchers.allMatch(Arrays.asList(version(true), version(true))));
        assertFalse(VersionMatchers.allMatch(Arrays.asList(version(true), version(false))));
        assertTrue(VersionMatchers.anyMatch(Arrays.asList(version(false), version(true))));
        assertFalse(VersionMatchers.anyMatch(Arrays.asList(version(false), version(false))));
        assertTrue(VersionMatchers.allMatch(Collections.emptyList()));
        assertFalse(VersionMatchers.anyMatch(Collections.emptyList()));
    }
}
