/*
 * Runs ScreenLoadingHandler against a real database under Robolectric. handler() builds it from a
 * private preferences file that holds the enabled flag, a database-backed UI loading handler and
 * an inline executor. storedLoadings reads back what the handler wrote. The tests cover three
 * things: ending a reported loading and storing it when the screen pauses, turning the feature
 * off, and the stage validator's rule that all six native stages must be present and positive.
 */
package com.instabug.apm.screenloading.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.instabug.apm.cache.handler.uitrace.UiLoadingDatabaseHandler;
import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.screenloading.validator.ScreenLoadingValidator2;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A screen loading reported for a UI trace is ended by the app and stored when the screen pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLoadingHandlerTest {

    /**
     * The column order ui_trace_id, duration, stages is what the tests read through indexes 0, 1
     * and 2.
     */
    private static Cursor storedLoadings(DatabaseManager database) {
        return database.openDatabase().rawQuery("SELECT ui_trace_id, duration, stages FROM apm_ui_loading", null);
    }

    /**
     * The flag is committed before the configuration provider is built over the same preferences
     * file.
     */
    private static ScreenLoadingHandler handler(boolean enabled, DatabaseManager database) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("screen_loading", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("ScreenLoadingEnabled", enabled).commit();
        InternalLogger logger = new InternalLogger();
        // Runnable::run runs each submitted task on the calling thread, so rows are already
        // written when a handler call returns and the tests need no waiting.
        return new ScreenLoadingHandler(new ApmConfigurationProvider(preferences),
                new UiLoadingDatabaseHandler(database, logger), Runnable::run, logger);
    }

    @Test
    public void endedScreenLoadingIsStoredWithItsMainUiStage() throws Exception {
        DatabaseManager database = new DatabaseManager(RuntimeEnvironment.getApplication());
        ScreenLoadingHandler handler = handler(true, database);
        Activity screen = Robolectric.buildActivity(Activity.class).get();

        // The expected row traces back to these arguments: duration 1_000 is the end time 2_000
        // minus the start 1_000, the stage start 1_500 is 1_000 plus 500, and the stage length 500
        // is the reported value.
        handler.reportScreenLoading(1_000, 500, 7);
        // Trace id 8 does not match the reported trace 7, so this call is expected to leave the
        // loading open. Only the next call ends it.
        handler.endScreenLoading(2_000, 8);
        handler.endScreenLoading(2_000, 7);
        handler.onActivityPaused(screen, new EventTimeMetricCapture());
        // The second pause must not add a row; the count of 1 below depends on it.
        handler.onActivityPaused(screen, new EventTimeMetricCapture());

        try (Cursor rows = storedLoadings(database)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(7, rows.getLong(0));
            assertEquals(1_000, rows.getLong(1));
            JSONObject stages = new JSONObject(rows.getString(2));
            assertEquals(1_500, stages.getLong("esl_mus_st"));
            assertEquals(500, stages.getLong("esl_mus"));
        }
    }

    @Test
    public void nothingIsReportedOrStoredWhileScreenLoadingIsOff() {
        DatabaseManager database = new DatabaseManager(RuntimeEnvironment.getApplication());
        ScreenLoadingHandler handler = handler(false, database);

        // With the flag false, none of reporting, caching the current trace or pausing may produce
        // a row.
        handler.reportScreenLoading(1_000, 500, 7);
        handler.cacheCurrentTrace();
        handler.onActivityPaused(Robolectric.buildActivity(Activity.class).get(), new EventTimeMetricCapture());

        try (Cursor rows = storedLoadings(database)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void nativeStagesAreValidOnlyWhenAllArePositive() {
        // These six stage keys are the set the validator checks. Each starts at 1, which counts as
        // positive.
        String[] keys = {"ac_on_c_mus", "ac_on_st_mus", "ac_on_r_mus", "ac_on_c_mus_st", "ac_on_st_mus_st", "ac_on_r_mus_st"};
        Map<String, Long> stages = new HashMap<>();
        for (String key : keys) {
            stages.put(key, 1L);
        }
        UiLoadingData data = new UiLoadingData();
        // The map is changed after setStages, and the later assertions expect validate to see
        // those changes.
        data.setStages(stages);
        ScreenLoadingValidator2 validator = new ScreenLoadingValidator2();
        assertTrue(validator.validate(data));

        // A zero value fails, and so does removing the key altogether.
        stages.put("ac_on_r_mus", 0L);
        assertFalse(validator.validate(data));
        stages.remove("ac_on_r_mus");
        assertFalse(validator.validate(data));
    }
}
