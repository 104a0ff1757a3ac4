/*
 * Checks that a SessionService returns the same session on every read until
 * LaunchHandler.onAppLaunch runs, after which getSession gives a different one.
 */
package o;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionServiceTest {

    @Test
    public void eachColdLaunchStartsANewSession() {
        SessionService sessions = new SessionService();
        String first = sessions.getSession();
        // assertSame requires the identical instance on a repeat read, not just an equal string.
        assertSame(first, sessions.getSession());
        new LaunchHandler(sessions).onAppLaunch();
        assertNotEquals(first, sessions.getSession());
    }
}
