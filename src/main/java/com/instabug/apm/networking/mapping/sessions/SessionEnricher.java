package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.CachedSession;

/**
 * Adds a feature's stored records of a session to the session's cache model before it is sent.
 */
public interface SessionEnricher {
    void attachSpans(String sessionId, CachedSession sessionCacheModel);
}
