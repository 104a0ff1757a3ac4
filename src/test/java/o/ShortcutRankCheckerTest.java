/*
 * Checks ShortcutRankChecker.isSatisfied for each way a rank can fail: null, any of its three
 * flags false, or details with either flag false. A rank without details can still pass.
 */
package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShortcutRankCheckerTest {
    /**
     * Wraps one rank in a fresh checker and reports whether it is satisfied.
     */
    private static boolean check(ShortcutRankInfo rank) {
        return new ShortcutRankChecker(rank).isSatisfied();
    }

    @Test
    public void aRankMustBePresentEnabledAvailableAndHaveSoundDetailsWhenItHasAny() {
        assertTrue(check(new ShortcutRankInfo(true, true, true, null)));
        assertTrue(check(new ShortcutRankInfo(true, true, true, new ShortcutRankInfo.Details(true, true))));
        assertFalse(check(null));
        assertFalse(check(new ShortcutRankInfo(false, true, true, null)));
        assertFalse(check(new ShortcutRankInfo(true, false, true, null)));
        assertFalse(check(new ShortcutRankInfo(true, true, false, null)));
        assertFalse(check(new ShortcutRankInfo(true, true, true, new ShortcutRankInfo.Details(false, true))));
        assertFalse(check(new ShortcutRankInfo(true, true, true, new ShortcutRankInfo.Details(true, false))));
    }
}
