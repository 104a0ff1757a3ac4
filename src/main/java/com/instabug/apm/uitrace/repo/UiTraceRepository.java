/*
 * Contract for storing UI traces: build a model from end parameters, save it, update its hangs by
 * id, delete one or all, flush, and fetch a trace's components or the latest one given a fetch
 * start time.
 */
package com.instabug.apm.uitrace.repo;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.uitrace.UiTraceComponents;
import com.instabug.apm.uitrace.model.UiTraceEndParams;
import com.instabug.apm.uitrace.model.UiTraceInitParams;

public interface UiTraceRepository {

    void clearTraces();

    void flush();

    UiTraceModel createTrace(String traceId, UiTraceEndParams endParams);

    void saveTrace(UiTraceEndParams traceParams);

    void updateHangs(String traceId, UiTraceInitParams endParams);

    void deleteTrace(String id);

    UiTraceComponents getTrace(String traceId, long fetchStartTime);

    UiTraceComponents getLatestTrace(String traceId, long fetchStartTime);
}
