package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;

/**
 * Keeps the open spans of composables and hands each finished one on to be saved.
 */
public interface ComposeSpansStore {
    void handleEvent(ComposeSpanEvent event);
}
