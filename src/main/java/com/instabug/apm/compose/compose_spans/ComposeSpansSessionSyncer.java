/*
 * Fills a cached session's compose spans with whatever the shared handler returns for the given
 * session id.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.networking.mapping.sessions.SessionEnricher;

public final class ComposeSpansSessionSyncer implements SessionEnricher {
	private final ComposeSpansHandler handler;

	public ComposeSpansSessionSyncer(ComposeSpansHandler composeSpansHandler) {
		handler = composeSpansHandler;
	}

	@Override
	public void attachSpans(String sessionId, CachedSession sessionCacheModel) {
		// The session id is passed through unchanged, so a null id reaches getSpans as is.
		sessionCacheModel.setComposeSpans(this.handler.getSpans(sessionId));
	}
}
