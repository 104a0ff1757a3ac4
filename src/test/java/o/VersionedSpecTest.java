/*
 * Checks that a VersionedSpec is valid only when its builder marks it valid, and that hasHighCode
 * treats codes of 128 and above as high.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionedSpecTest {
    @Test
    public void aSpecIsInvalidUnlessItsBuilderIsMarkedValid() {
        VersionedSpec plain = VersionedSpec.of(3);
        assertEquals(3, plain.count());
        assertFalse(plain.isValid());

        assertTrue(VersionedSpec.builder(2).setValid(true).build().isValid());
    }

    @Test
    public void codesFrom128UpAreHigh() {
        // 127 and 128 sit on either side of the boundary.
        assertFalse(VersionChecks.hasHighCode(() -> 127));
        assertTrue(VersionChecks.hasHighCode(() -> 128));
    }
}
