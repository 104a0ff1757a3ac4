package com.instabug.library.sessionV3.cache

import com.instabug.library.model.v3Session.CachedSession
import com.instabug.library.sessionV3.manager.V3SessionManager

/** The session cache of this process: the running v3 session, while one runs. */
class RunningSessionCacheManager : SessionCacheManager {
    override fun querySessions(ids: List<String>?, limit: Int?): List<CachedSession> =
        listOfNotNull(V3SessionManager.INSTANCE.session?.id?.let(::CachedSession))
            .filter { ids == null || it.id in ids }
            .take(limit ?: Int.MAX_VALUE)
}
