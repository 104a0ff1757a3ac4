/*
 * Starts the SDK under Robolectric, stores two launches through AppLaunchHandler for the current
 * APM session, and checks the stored rows with SQL. It also checks both session counters and the
 * launch event table. counts reads both counters from the session row in one query and is called
 * again after each step, because inserts and the delete change the values.
 */
package com.instabug.apm.applaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.instabug.apm.cache.model.AppLaunch;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.applaunch.AppLaunchHandler;
import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.reactlibrary.RNInstabug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A launch stored after the SDK starts goes under the running APM session, is counted on it, and
 * its uuid ("id-time") gives the session's launch event its time and id; deleting the session's
 * launches with a reset clears them and the counts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchHandlerTest {

    /**
     * Returns the session row's app_launch_count, then its launch_event_count, for one session id.
     */
    private static int[] counts(SQLiteDatabaseWrapper db, String sessionId) {
        try (Cursor cursor = db.rawQuery("SELECT app_launch_count, launch_event_count FROM apm_sessions WHERE session_id = ?",
                new String[]{sessionId})) {
            cursor.moveToFirst();
            return new int[]{cursor.getInt(0), cursor.getInt(1)};
        }
    }

    @Test
    public void launchIsStoredCountedAndItsEventCarriesTheUuidParts() {
        Instabug.start(RuntimeEnvironment.getApplication(), "token", new InstabugInvocationEvent[0], null);
        // Both start calls come before the session lookup, so a current APM session exists to
        // store launches under.
        new RNInstabug.Builder(RuntimeEnvironment.getApplication(), "token").build();
        String sessionId = ServiceLocator.getSessionHandler().getCurrentSession().getId();
        SQLiteDatabaseWrapper db = ServiceLocator.getDatabaseManager().openDatabase();

        AppLaunchHandler handler = new AppLaunchHandler();
        // A uuid of the form id-time, here 3 and 1700000000000, yields launch_id 3 and launch_time
        // 1700000000000 in the launch event row checked below; -1 would mean the insert failed.
        assertNotEquals(-1L, handler.insertAppLaunch(sessionId, new AppLaunch("cold", 1700000000000L, 800L, "3-1700000000000")));
        // A uuid without that form is still counted: both counters reach 2 after these two
        // inserts.
        handler.insertAppLaunch(sessionId, new AppLaunch("hot", 1700000005000L, 90L, "not a launch uuid"));

        assertEquals("cold", handler.getAppLaunches(sessionId).get(0).getType());
        assertEquals(2, counts(db, sessionId)[0]);
        assertEquals(2, counts(db, sessionId)[1]);
        try (Cursor event = db.rawQuery("SELECT launch_time, launch_id FROM apm_launch_events WHERE uuid = ?",
                new String[]{"3-1700000000000"})) {
            event.moveToFirst();
            assertEquals(1700000000000L, event.getLong(0));
            assertEquals(3L, event.getLong(1));
        }

        // The true flag resets the counters as well, so both drop back to 0 along with the rows.
        handler.deleteAppLaunches(sessionId, true);
        assertTrue(handler.getAppLaunches(sessionId).isEmpty());
        assertEquals(0, counts(db, sessionId)[0]);
        assertEquals(0, counts(db, sessionId)[1]);
    }
}
