/*
 * Builds a SessionMigrator over a temporary crashes folder and feeds it ANR exit records through
 * Robolectric's ActivityManager shadow. Each session is a folder whose baseline time is the
 * modification time of its baseline file, and each exit record carries a timestamp, an importance
 * and a thread dump. The test checks which record becomes an incident, which session it is
 * assigned to, and that a second run finds nothing left to migrate.
 */
package com.instabug.bganr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import com.garmeza.react.InstaBugInvocationEvent;
import com.instabug.anr.cache.AnrCache;
import com.instabug.anr.model.Anr;
import com.instabug.commons.CommonsDefaultsProviderImpl;
import com.instabug.commons.caching.CrashesCacheDirectory;
import com.instabug.commons.models.Incident;
import com.instabug.library.SessionSpansDirectory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

import o.Utils;

/**
 * A past session's ANR that the system recorded while the app was out of sight is kept as a
 * background ANR of the session it happened in (the newest one whose baseline precedes it); a
 * foreground ANR is left to the early capture, and a session is migrated once.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionMigratorTest {
    /**
     * A one-thread dump whose main thread is blocked in Slow.work; the test looks for that frame
     * in the kept ANR's error JSON.
     */
    private static final String DUMP = "DALVIK THREADS (1):\n"
            + "\"main\" prio=5 tid=1 Blocked\n"
            + "  at com.example.Slow.work(Slow.java:12)\n"
            + "\n"
            + "----- end 1 -----\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Context context;
    private SessionMigrator migrator;
    private File sessions;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Utils.init(RuntimeEnvironment.getApplication(), "app-token", InstaBugInvocationEvent.NONE,
                new HashMap<>(), null, false, false, false, true, false);
        // Session folders are created here, and the migrator's supplier names the current session
        // "current", distinct from s1 and s2.
        sessions = folder.newFolder("crashes");
        // The crash preferences outlive a test in the sandbox; crash reporting is on as the server leaves it.
        com.instabug.crash.di.CrashLocator.getConfigurations().setCrashReportingAvailable(true);
        migrator = new SessionMigrator(new CrashesCacheDirectory(() -> sessions, () -> "current"),
                new CommonsDefaultsProviderImpl(), new SessionSpansDirectory(() -> folder.getRoot(), () -> null),
                AnrServiceLocator.INSTANCE.getAnrStateManager(), new com.instabug.commons.ExitInfoExtractor());
    }

    /**
     * Creates the session's baseline file and sets its modification time to the given baseline.
     */
    private void session(String name, long baseline) throws Exception {
        File file = BgAnrCacheDirectory.createBaselineFile(new File(sessions, name));
        file.setLastModified(baseline);
    }

    /**
     * Each call adds one ANR exit record to the shadow ActivityManager, with the dump as its trace
     * stream.
     */
    private void anrExit(long timestamp, int importance) {
        ApplicationExitInfo info = ApplicationExitInfoBuilder.newBuilder()
                .setReason(ApplicationExitInfo.REASON_ANR)
                .setImportance(importance)
                .setTimestamp(timestamp)
                .setTraceInputStream(new ByteArrayInputStream(DUMP.getBytes(StandardCharsets.UTF_8)))
                .build();
        shadowOf(context.getSystemService(ActivityManager.class)).addApplicationExitInfo(info);
    }

    @Test
    public void aBackgroundAnrIsKeptForItsSessionAndEachSessionIsMigratedOnce() throws Exception {
        long now = System.currentTimeMillis();
        // Worked case: s1's baseline is 60 s ago and s2's is 30 s ago; the cached ANR at 40 s ago
        // falls after s1's baseline but before s2's, so it belongs to s1, while the foreground ANR
        // at 20 s ago is expected to yield no incident.
        session("s1", now - 60_000);
        session("s2", now - 30_000);
        anrExit(now - 40_000, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        anrExit(now - 20_000, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

        MigrationResult result = migrator.migrate(context);

        assertEquals(1, result.getIncidents().size());
        Anr anr = result.getIncidents().get(0);
        assertEquals(Incident.Type.BG_ANR, anr.getType());
        assertEquals("s1", anr.getSessionId());
        assertTrue(anr.getErrorJson().contains("Slow.work"));
        // Only the background record's timestamp is reported as migrated.
        assertEquals(Collections.singletonList(now - 40_000), result.getMigratedTimeStamps());
        // Both sessions count as migrated although only s1 got an incident, and exactly one ANR is
        // in the cache.
        assertEquals(2, result.getMigratedSessions().size());
        assertEquals(1, AnrCache.getCount());

        // A second run over the same records and folders yields no incidents and no migrated
        // sessions.
        MigrationResult again = migrator.migrate(context);
        assertTrue(again.getIncidents().isEmpty());
        assertTrue(again.getMigratedSessions().isEmpty());
    }
}
