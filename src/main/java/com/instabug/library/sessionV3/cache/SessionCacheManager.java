package com.instabug.library.sessionV3.cache;

import com.instabug.library.model.v3Session.CachedSession;

import java.util.List;

/** The v3 sessions that the SDK keeps. */
public interface SessionCacheManager {
    /**
     * The kept sessions: only those of the given ids when ids is given, and at most limit of them
     * when limit is given.
     */
    List<CachedSession> querySessions(List<String> ids, Integer limit);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bit 1 of the mask leaves out the ids, bit 2 the limit. */
        public static List<CachedSession> querySessions(SessionCacheManager manager, List<String> ids, Integer limit, int mask, Object marker) {
            return manager.querySessions((mask & 1) != 0 ? null : ids, (mask & 2) != 0 ? null : limit);
        }
    }
}
