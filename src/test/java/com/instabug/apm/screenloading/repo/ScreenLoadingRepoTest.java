/*
 * Tests ScreenLoadingRepo on the plain JVM, with an in-memory cache handler that records inserts
 * by UI trace id. loadScreen starts a screen and records every activity stage in order. later()
 * spaces the captures out so that timestamps increase. The tests check which screens end up stored
 * and which timestamps the stored stages and duration carry.
 */
package com.instabug.apm.screenloading.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.cache.handler.uitrace.UiLoadingCacheHandler;
import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.screenloading.UiLoadingMetricHandlerFactory;
import com.instabug.apm.screenloading.validator.ScreenLoadingValidator2;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * A screen's loading is stored once, when it ends, only when it loaded with every activity stage;
 * the app's own end counts only after the screen loaded, and stages of screens not started are
 * dropped.
 */
public class ScreenLoadingRepoTest {

    /**
     * The map is keyed by trace id, so a repeated insert for the same trace overwrites its entry;
     * the size checks therefore count distinct traces. insert returns the new size as the row id.
     */
    private final Map<Long, UiLoadingData> stored = new LinkedHashMap<>();
    private final ScreenLoadingRepo repo = new ScreenLoadingRepo(new UiLoadingMetricHandlerFactory(),
            new UiLoadingCacheHandler() {
                @Override
                public long insert(UiLoadingData data, long uiTraceId) {
                    stored.put(uiTraceId, data);
                    return stored.size();
                }

                @Override
                public void removeAll() {
                    stored.clear();
                }
            }, new ScreenLoadingValidator2());

    /**
     * The 2 ms sleep makes each capture's timestamp later than the one before, so the stage
     * lengths the tests check come out positive.
     */
    private static EventTimeMetricCapture later() throws InterruptedException {
        Thread.sleep(2);
        return new EventTimeMetricCapture();
    }

    private void loadScreen(String screen, long uiTraceId) throws InterruptedException {
        repo.startScreen(screen, uiTraceId);
        // The loop relies on the stage constants being consecutive integers from
        // STAGE_CREATE_START to STAGE_RESUME_END.
        for (int stage = UiLoadingMetricHandler.STAGE_CREATE_START; stage <= UiLoadingMetricHandler.STAGE_RESUME_END; stage++) {
            repo.recordStage(screen, later(), stage);
        }
    }

    @Test
    public void loadedScreenIsStoredWithTheAppsOwnEnd() throws InterruptedException {
        // A stage recorded before startScreen is expected to be ignored, and the app's own end is
        // refused with false.
        repo.recordStage("Home", later(), UiLoadingMetricHandler.STAGE_CREATE_START);
        assertFalse(repo.recordMetricIfActive("Home", later()));

        loadScreen("Home", 7);
        // Neither this earlier call nor the later one may set the app's end. Only the
        // recordMetricIfActive capture is expected to appear under esl_mus_st.
        repo.recordMetric("Home", later());
        EventTimeMetricCapture loaded = later();
        assertTrue(repo.recordMetricIfActive("Home", loaded));
        repo.recordMetric("Home", later());
        repo.endScreen("Home");
        // Ending twice must still leave a single stored entry.
        repo.endScreen("Home");

        assertEquals(1, stored.size());
        UiLoadingData data = stored.get(7L);
        assertEquals(loaded.getTimeStampMicro(), (long) data.getStages().get("esl_mus_st"));
        assertTrue(data.getStages().get("esl_mus") > 0);
        // The stored start is the create-start stage timestamp. The duration is longer than resume
        // end minus start, because it runs on to the app's later end.
        assertEquals(data.getStartTime(), (long) data.getStages().get("ac_on_c_mus_st"));
        assertTrue(data.getDuration() > data.getStages().get("ac_on_r_mus_st") - data.getStartTime());
    }

    @Test
    public void screensNotLoadedOrMissingStagesAreNotStored() throws InterruptedException {
        loadScreen("Loaded", 1);
        // Three cases follow: Loaded gets the app's end, NeverLoaded has every stage but no end,
        // and NoStages has only its create start. flushAll is expected to store only trace 1.
        repo.recordMetricIfActive("Loaded", later());
        loadScreen("NeverLoaded", 2);
        repo.startScreen("NoStages", 3);
        repo.recordStage("NoStages", later(), UiLoadingMetricHandler.STAGE_CREATE_START);
        repo.recordMetricIfActive("NoStages", later());

        repo.flushAll();

        assertEquals(1, stored.size());
        assertTrue(stored.containsKey(1L));
    }
}
