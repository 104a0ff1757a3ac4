/*
 * Drives Utils.init with the APM switch on or off, then reads the Instabug APM session handler and
 * database directly through ServiceLocator. The first test compares the current session id before
 * and after init and looks up the new id in the apm_sessions table. The second test starts a
 * session, initialises again with the switch off, and expects the very same session object.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.model.common.Session;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's Instabug initialisation starts APM when the app's switch is on: a new APM session is
 * opened and stored; with the switch off nothing is started.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsApmStartTest {

    /**
     * Passes enabled as the ninth argument, which is the APM switch here; the other flags stay
     * false and the invocation event is NONE, so calls differ only in that switch.
     */
    private static void init(boolean enabled) {
        Utils.init(RuntimeEnvironment.getApplication(), "token", InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, false, enabled, false);
    }

    @Test
    public void instabugInitStartsANewStoredApmSession() {
        Session before = ServiceLocator.getSessionHandler().getCurrentSession();

        init(true);

        Session session = ServiceLocator.getSessionHandler().getCurrentSession();
        // No session may exist before the first init in a process, so a missing id counts as null;
        // the new id must differ in both cases.
        assertNotEquals(before == null ? null : before.getId(), session.getId());
        // try-with-resources closes the cursor, and exactly one row shows the new session was
        // stored once.
        try (Cursor rows = ServiceLocator.getDatabaseManager().openDatabase().rawQuery(
                "SELECT session_id FROM apm_sessions WHERE session_id = ?", new String[]{session.getId()})) {
            assertEquals(1, rows.getCount());
        }
    }

    @Test
    public void switchedOffInitStartsNoApmSession() {
        init(true);
        Session before = ServiceLocator.getSessionHandler().getCurrentSession();

        init(false);

        // assertSame checks identity, so even an equal but newly opened session would fail this
        // check.
        assertSame(before, ServiceLocator.getSessionHandler().getCurrentSession());
    }
}
