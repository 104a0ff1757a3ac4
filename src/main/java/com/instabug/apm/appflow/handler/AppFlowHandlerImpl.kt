/*
 * Manages app flow records in the flow cache, scoping most operations to the current app launch
 * span id. Most public methods run through whenEnabled, so they return null while flows are
 * disabled; otherwise they turn cache results into booleans, where an insert id other than -1 or
 * an affected-row count above zero means success. setCurrentSessionId links active flows to the
 * first core session and migrates them to the new session. updateSession recounts flows and trims
 * them to the request and store limits. getFlowsBySession and clear skip the enabled check, and
 * flushFlows checks the flag directly.
 */
package com.instabug.apm.appflow.handler

import com.instabug.apm.appflow.configuration.AppFlowConfiguration
import com.instabug.apm.appflow.log.FlowLogMessages
import com.instabug.apm.appflow.model.AppFlowSession
import com.instabug.apm.appflow.model.AppFlowSpan
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler
import com.instabug.apm.handler.session.SessionHandler2
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.library.SpanIDProvider

internal class AppFlowHandlerImpl(
    private val cacheHandler: AppFlowCacheHandler,
    private val sessionMetaDataCacheHandler: SessionMetaDataCacheHandler,
    private val sessionHandler: SessionHandler2,
    private val configurations: AppFlowConfiguration,
    private val logger: InternalLogger,
    appLaunchIdProvider: SpanIDProvider,
) : AppFlowHandler {

    /**
     * Lazy, so the provider is asked only on first use, and every later operation in this handler
     * shares that same span id.
     */
    private val appLaunchSpanIdSupplier: Lazy<String> = lazy { appLaunchIdProvider.getSpanId() }

    override fun startFlow(
        name: String,
        startTime: Long,
        endTime: Long,
        isBackground: Boolean
    ): Boolean? = whenEnabled {
        insertAppFlow(name, startTime, endTime, isBackground)
    }

    override fun checkDuration(
        startTime: Long,
        endTime: Long,
        interactionsCount: Int
    ): Boolean? = whenEnabled {
        // The comparison is strict. With the default 60_000 ms threshold, a gap of 60_000 is not
        // exceeded but 60_001 is.
        val isExceeded = endTime - startTime > configurations.idlingTimeThresholdMs
        if (isExceeded) {
            // Abandoned flows of this launch are ended only when the threshold is exceeded, and
            // interactionsCount is passed along to the cache.
            cacheHandler.endAbandonedFlows(appLaunchSpanIdSupplier.value, interactionsCount)
        }
        // The result reports whether the threshold was exceeded, not whether any flow was actually
        // ended.
        isExceeded
    }

    override fun setAttribute(
        name: String,
        key: String,
        value: String
    ): Boolean? = whenEnabled {
        // An insert id of -1 counts as failure, and any other id as success.
        cacheHandler.insertAttribute(name, key, value, appLaunchSpanIdSupplier.value) != -1L
    }

    override fun updateSession(
        newSessionId: String,
        previousSessionId: String?
    ) {
        whenEnabled {
            // Prefers the previous session id and asks the session handler only when it is null;
            // a null result from both means no update.
            val resolvedSessionId = resolveSessionId(previousSessionId, newSessionId)
            // If both the previous id and the session handler lookup are null, nothing is
            // recounted or trimmed.
            resolvedSessionId?.let {
                // The resolved id is used for the metadata count and the request-limit trim. The
                // new id is used only for the store-limit trim.
                dispatchSessionUpdate(newSessionId, resolvedSessionId)
            }
        }
    }

    override fun setCurrentSessionId(newSession: String) {
        whenEnabled {
            // Active flows of this launch first receive the first core session id, when there is
            // one, and are then migrated to newSession.
            linkSessionToAppLaunch()
            cacheHandler.migrateFlowsToSession(newSession, appLaunchSpanIdSupplier.value)
        }
    }

    override fun updateFlowsState(isEnabled: Boolean): Boolean? = whenEnabled {
        // Returns true when at least one flow row was changed.
        cacheHandler.setActiveFlowsBackground(isEnabled, appLaunchSpanIdSupplier.value) > 0
    }

    override fun hasFlowWithState(name: String, milliseconds: Int): Boolean? = whenEnabled {
        cacheHandler.endFlowWithReason(name, milliseconds, appLaunchSpanIdSupplier.value) > 0
    }

    /**
     * No enabled check here, so stored flows are returned even while flows are disabled.
     */
    override fun getFlowsBySession(sessionId: String): List<AppFlowSpan>? {
        return cacheHandler.getFlowsBySession(sessionId)
    }

    override fun getFlowsForSessions(sessionIds: List<String>): List<String>? = whenEnabled {
        cacheHandler.getUnreadyCoreSessionIds(sessionIds, appLaunchSpanIdSupplier.value)
    }

    override fun endFlows(countOfFlows: Int, isActive: Boolean?): Boolean? = whenEnabled {
        cacheHandler.setActiveFlowsEndReason(countOfFlows, isActive, appLaunchSpanIdSupplier.value) > 0
    }

    override fun updateAttribute(name: String, key: String, newValue: String): Boolean? = whenEnabled {
        cacheHandler.updateFlowAttribute(name, key, newValue, appLaunchSpanIdSupplier.value) > 0
    }

    override fun getAttributesCount(name: String): Int? = whenEnabled {
        cacheHandler.countAttributes(name, appLaunchSpanIdSupplier.value)
    }

    override fun flushFlows() {
        // Uses the same gate as whenEnabled but returns nothing, so disabled and enabled calls
        // look the same to the caller.
        if (configurations.enabled) {
            cacheHandler.deleteDanglingFlows(appLaunchSpanIdSupplier.value)
        }
    }

    override fun removeAttribute(name: String, key: String): Boolean? = whenEnabled {
        cacheHandler.removeFlowAttribute(name, key, appLaunchSpanIdSupplier.value) > 0
    }

    override fun clear() {
        // Clears the cache regardless of the enabled flag.
        cacheHandler.clear()
    }

    override fun startFlow(name: String, startTime: Long): Boolean? = whenEnabled {
        // This overload ends the named flow through the cache using startTime, and returns true
        // when a row was updated.
        cacheHandler.endFlowWithDuration(name, startTime, appLaunchSpanIdSupplier.value) > 0
    }

    private fun resolveSessionId(previousSessionId: String?, fallbackSessionId: String): String? {
        // A non-null previous id is used as-is. The session handler is consulted with the new id
        // only when the previous id is null.
        return previousSessionId ?: sessionHandler.getCoreSessionId(fallbackSessionId)
    }

    private fun dispatchSessionUpdate(newSessionId: String, resolvedSessionId: String) {
        // The order matters. The stored flow count is first set from a fresh count, and it may
        // then be overwritten by the request-limit trim result before other sessions are trimmed
        // to the store limit.
        syncSessionMetadata(resolvedSessionId)
        syncAppFlowCount(resolvedSessionId)
        countFlowsForSession(newSessionId)
    }

    private fun insertAppFlow(
        flowName: String,
        startTime: Long,
        endTime: Long,
        isBackground: Boolean,
    ): Boolean {
        val appLaunchSpanId = appLaunchSpanIdSupplier.value
        // When there is no current session, the flow is stored with a null core session id.
        val coreSession = sessionHandler.getCurrentSession()

        val appFlow = AppFlowSession(
            flowName,
            startTime,
            endTime,
            appLaunchSpanId,
            coreSession?.id,
            sessionHandler.getFirstCoreSessionId(),
            isBackground,
        )
        return cacheHandler.insertFlow(appFlow) != -1L
    }

    private fun linkSessionToAppLaunch() {
        // Nothing is linked when the session handler has no first core session id.
        sessionHandler.getFirstCoreSessionId()?.let { sessionId ->
            cacheHandler.setActiveFlowsCoreSessionId(sessionId, appLaunchSpanIdSupplier.value)
        }
    }

    private fun countFlowsForSession(sessionId: String): Int {
        // Trims flows of sessions other than this one to the store limit. The returned number is
        // ignored by dispatchSessionUpdate.
        return cacheHandler.trimOtherSessionFlows(sessionId, configurations.storeLimit)
    }

    private fun syncAppFlowCount(sessionId: String): Int? {
        // The trim result is converted with toInt. Zero or a negative value becomes null, which
        // skips both the metadata write and the log. A result of 3 stores a flow count of 3 and
        // logs 3 as dropped.
        return cacheHandler.trimSessionFlows(sessionId, configurations.requestLimit)
            .takeIf { it.toInt() > 0 }?.toInt()?.also {
                sessionMetaDataCacheHandler.setFlowCount(sessionId, it)
                FlowLogMessages.logDroppedFlowsCount(logger, it)
            }
    }

    private fun syncSessionMetadata(sessionId: String) {
        val newCount = cacheHandler.countFlowsBySession(sessionId)
        // Overwrites the session's flow count with the number of flows currently cached for it.
        sessionMetaDataCacheHandler.updateFlowCount(sessionId, newCount)
    }

    // Runs the block only while app flows are enabled, otherwise yields null
    private inline fun <T> whenEnabled(block: () -> T): T? {
        return if (configurations.enabled) block.invoke() else null
    }
}
