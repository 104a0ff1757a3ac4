package com.instabug.apm.handler.uitrace.uiloading;

import com.instabug.apm.cache.model.UiLoadingData;
import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.HashMap;
import java.util.Map;

/**
 * One screen's loading: each stage is kept the first time it is reached; the loading lasts from
 * the start of the activity's create to the moment the screen loaded, or to the end the app
 * reports, when it does.
 */
public final class UiLoadingMetricHandlerImpl implements UiLoadingMetricHandler {
    private final Map<Integer, EventTimeMetricCapture> stages = new HashMap<>();
    private EventTimeMetricCapture loadedAt;

    @Override
    public synchronized void recordStage(int stage, EventTimeMetricCapture timeMetric) {
        if (shouldRecordStage(stage)) {
            stages.put(stage, timeMetric);
        }
    }

    /**
     * A stage is taken once; the app's own end only once the screen has loaded.
     */
    @Override
    public synchronized boolean shouldRecordStage(int stage) {
        if (stages.containsKey(stage)) {
            return false;
        }
        return stage != STAGE_END_SCREEN_LOADING || loadedAt != null;
    }

    @Override
    public synchronized void recordMetric(EventTimeMetricCapture timeMetric) {
        if (loadedAt == null) {
            loadedAt = timeMetric;
        }
    }

    @Override
    public synchronized UiLoadingData getUiLoadingData() {
        EventTimeMetricCapture start = stages.get(STAGE_CREATE_START);
        if (start == null || loadedAt == null) {
            return null;
        }
        Map<String, Long> keys = new HashMap<>();
        putStage(keys, "ac_on_c_mus", STAGE_CREATE_START, STAGE_CREATE_END);
        putStage(keys, "ac_on_st_mus", STAGE_START_START, STAGE_START_END);
        putStage(keys, "ac_on_r_mus", STAGE_RESUME_START, STAGE_RESUME_END);
        UiLoadingData data = new UiLoadingData();
        data.setStartTime(start.getTimeStampMicro());
        data.setDuration(loadedAt.getDurationMicroStartingFrom(start));
        EventTimeMetricCapture end = stages.get(STAGE_END_SCREEN_LOADING);
        if (end != null) {
            // As for cross-platform screens, the app's own part runs from the loaded moment to
            // the end it reports.
            keys.put("esl_mus_st", loadedAt.getTimeStampMicro());
            keys.put("esl_mus", end.getDurationMicroStartingFrom(loadedAt));
            data.setDuration(end.getDurationMicroStartingFrom(start));
        }
        data.setStages(keys);
        return data;
    }

    private void putStage(Map<String, Long> keys, String key, int startStage, int endStage) {
        EventTimeMetricCapture start = stages.get(startStage);
        EventTimeMetricCapture end = stages.get(endStage);
        if (start != null && end != null) {
            keys.put(key + "_st", start.getTimeStampMicro());
            keys.put(key, end.getDurationMicroStartingFrom(start));
        }
    }
}
