package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

/**
 * Saves finished compose spans under their session, keeping the session's counts, and reads them
 * back for the session's report.
 */
public interface ComposeSpansHandler {
    void saveSpans(ComposeSpansCacheModel model, String sessionId);

    List getSpans(String sessionId);

    void clear();
}
