/*
 * Tracks open compose spans in memory, keyed by composable id and name, and hands each span to the
 * handler for saving once it finishes. Event code 0 starts a span, codes 1 to 4 record timing
 * captures on an open span, 5 records a capture and finishes the span, and 6 finishes it without a
 * capture. Events whose key has no open span are ignored without error.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.common.Session;
import com.instabug.library.util.collections.LimitedLinkedHashmap;

import java.util.Map;

public final class ComposeSpansStoreImpl implements ComposeSpansStore {
    /**
     * Open spans by key; the constructor creates it as a LimitedLinkedHashmap with a limit of 50.
     */
    private final Map spans;
    private final ComposeSpansHandler handler;
    private final SessionHandler2 sessionHandler;
    private final Mapper mapper;
    private final Mapper nameSanitizer;

    @Override
    public void handleEvent(ComposeSpanEvent event) {
        String spanKey = spanKey(event);
        // Codes 1 to 4, and any other value not handled below, only reach updateSpan, which
        // ignores keys with no open span.
        int eventId = event.getEventId();
        // 0: composition started, 5: rendering ended, 6: disposed
        if (eventId != 0) {
            if (eventId == 5) {
                updateSpan(spanKey, event);
                finishSpan(spanKey);
                return;
            } else {
                if (eventId == 6) {
                    finishSpan(spanKey);
                    return;
                }
            }
        } else {
            // Saves a span left open under the same key before replacing it; for example, a second
            // code-0 event for "7-Header" saves the first span instead of losing it.
            finishSpan(spanKey);
            putSpan(spanKey, event);
        }
        updateSpan(spanKey, event);
    }

    private void updateSpan(String s, ComposeSpanEvent event) {
        ComposeSpansModel out = (ComposeSpansModel) this.spans.get(s);

        if (out != null) {
            out.setCapture(event.getEventId(), event.getTimeCapture());
        }
    }

    private String spanKey(ComposeSpanEvent event) {
        // Example: id 7 and name "Header" give "7-Header", so two instances of one composable
        // differ only by id.
        return event.getId() + "-" + event.getComposableName();
    }

    /**
     * Removes a span from the store map.
     */
    private ComposeSpansModel removeSpan(String key) {
        return (ComposeSpansModel) this.spans.remove(key);
    }

    private void finishSpan(String key) {
        ComposeSpansModel removed = removeSpan(key);
        if (removed != null) {
            submitSpan(removed);
        }
    }

    private void submitSpan(ComposeSpansModel span) {
        ComposeSpansCacheModel model = (ComposeSpansCacheModel) this.mapper.map(span);
        if (model != null) {
            Session session = this.sessionHandler.getCurrentSession();
            // Saved with a null session id when there is no current session.
            this.handler.saveSpans(model, session != null ? session.getId() : null);
        }
    }

    private void putSpan(String s, ComposeSpanEvent event) {
        String name = (String) this.nameSanitizer.map(event.getComposableName());
        // No span is stored for a null name, so every later event for that key misses in
        // updateSpan and finishSpan and is dropped.
        if (name != null) {
            this.spans.put(s, new ComposeSpansModel(name));
        }
    }

    /**
     * @param handler persists compose spans.
     * @param sessionHandler provides the current session id.
     * @param mapper maps finished {@link ComposeSpansModel} to {@link ComposeSpansCacheModel}.
     * @param nameSanitizer cleans composable name strings; when it returns null, the span is dropped.
     */
    public ComposeSpansStoreImpl(ComposeSpansHandler handler, SessionHandler2 sessionHandler, Mapper mapper, Mapper nameSanitizer) {
        this.handler = handler;
        this.sessionHandler = sessionHandler;
        this.mapper = mapper;
        this.nameSanitizer = nameSanitizer;
        this.spans = new LimitedLinkedHashmap(50);
    }

}
