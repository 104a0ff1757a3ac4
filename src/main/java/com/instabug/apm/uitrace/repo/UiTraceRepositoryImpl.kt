/*
 * Holds in-progress UI traces in memory, keyed by runtime trace id, and copies their state to the
 * cache handler. A trace is created on demand through the components factory when none is held for
 * an id. Start params are applied by updateHangs, and end params by createTrace, which then
 * removes the entry, or by saveTrace, which then empties the map. The cache handler and factory
 * providers are invoked on every use and may return null, in which case that step is skipped.
 * Failures on the end, save and session-assignment paths are logged and reported as non-fatal
 * instead of thrown.
 */
package com.instabug.apm.uitrace.repo

import com.instabug.apm.cache.model.UiTraceModel
import com.instabug.apm.di.AppStateProvider
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.uitrace.UiTraceComponents
import com.instabug.apm.uitrace.handler.UiTraceHandler2
import com.instabug.apm.uitrace.handler.UiTraceEventHandler
import com.instabug.apm.uitrace.model.UiTraceEndParams
import com.instabug.apm.uitrace.model.UiTraceInitParams
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.util.collections.LimitedLinkedHashmap

class UiTraceRepositoryImpl(
    private val handlerProvider: AppStateProvider<UiTraceHandler2?>,
    private val uiTraceWrapperFactoryProvider: AppStateProvider<ParameterizedFactory<UiTraceComponents?, Long>?>,
    private val logger: InternalLogger,
    private val uiTraceWrapperHandler: UiTraceEventHandler,
) : UiTraceRepository {

    /**
     * Capped by the constructor argument 5; LimitedLinkedHashmap decides what happens to entries
     * beyond that.
     */
    private val uiTracesMap by lazy {
        LimitedLinkedHashmap<String, UiTraceComponents>(5)
    }

    /**
     * Returns null when no trace is held for the id or when the update throws. Removal and the
     * model read run only after updateTrace succeeds, so a failed update leaves the entry in the
     * map.
     */
    override fun createTrace(runtimeTraceId: String, params: UiTraceEndParams): UiTraceModel? {
        var uiTraceModel: UiTraceModel? = null
        val traceWrapper = uiTracesMap[runtimeTraceId]
        if (traceWrapper == null) {
            logger.logWarning("uiTraceModel is null, can't update")
        }
        if (traceWrapper != null) {
            runCatching {
                // End call
                updateTrace(traceWrapper, params)
                uiTracesMap.remove(runtimeTraceId)
                uiTraceModel = traceWrapper.cacheModel
            }.onFailure { handleError(it) }
        }
        return uiTraceModel
    }

    /**
     * If updateTrace throws partway through, clear is skipped and the remaining entries stay in
     * the map.
     */
    override fun saveTrace(params: UiTraceEndParams) {
        val uiTraceMap = uiTracesMap
        runCatching {
            uiTraceMap.forEach { (_, uiTraceModelModel) -> updateTrace(uiTraceModelModel, params) }
            uiTraceMap.clear()
        }.onFailure { handleError(it) }
    }

    /**
     * Not wrapped in runCatching, so errors from the event handler or the cache handler reach the
     * caller. It drops every entry and then clears the whole cache handler.
     */
    override fun clearTraces() {
        uiTracesMap.forEach { (_, uiTraceComponents) ->
            uiTraceWrapperHandler.handleUiTraceWrapper(uiTraceComponents)
        }
        uiTracesMap.clear()
        handlerProvider()?.clear()
    }

    /**
     * Unlike clearTraces, the entries stay in the map; only their hang tracking is stopped and
     * reset before the cached traces are cleared.
     */
    override fun flush() {
        uiTracesMap.values
            .asSequence()
            .map { it.uiHangsHandler }
            .forEach {
                it.stop()
                it.reset()
            }
        handlerProvider()?.clearUiTraceCache()
    }

    override fun getLatestTrace(runtimeTraceId: String, startTime: Long): UiTraceComponents? {
        // An entry already held wins, and startTime matters only when a new trace has to be
        // created.
        return uiTracesMap[runtimeTraceId] ?: getTrace(runtimeTraceId, startTime)
    }

    override fun getTrace(runtimeTraceId: String, startTime: Long): UiTraceComponents? {
        var uiTraceComponents: UiTraceComponents? = null
        // A blank id never creates or stores a trace. A null factory or a null create result also
        // yields null.
        if (runtimeTraceId.isNotBlank()) {
            uiTraceWrapperFactoryProvider()
                ?.create(startTime)
                ?.apply {
                    uiTraceComponents = this
                    // Replaces any entry already held under this id.
                    uiTracesMap[runtimeTraceId] = this
                }
        }
        return uiTraceComponents
    }

    override fun updateHangs(runtimeTraceId: String, initModel: UiTraceInitParams) {
        // initModel.timeStampMicros is the start time used when a new trace has to be created.
        getLatestTrace(runtimeTraceId, initModel.timeStampMicros)?.apply {
            uiTraceWrapperHandler.handleUiTraceInit(this, initModel)
            val cacheModel = cacheModel
            // Syncs the session after the init params have been handled, so the handler's changes
            // to the model are included.
            handlerProvider()?.syncUiTraceSession(cacheModel)
        }
    }

    /**
     * Nothing is deleted here. Only traces with no session id yet are assigned the given one and
     * synced, and traces that already have a session id are left as they are.
     */
    override fun deleteTrace(sessionId: String) {
        runCatching {
            uiTracesMap.values
                .asSequence()
                .map { it.cacheModel }
                .filter { it.sessionId == null }.forEach { uiTrace ->
                    uiTrace.sessionId = sessionId
                    handlerProvider()?.syncUiTraceSession(uiTrace)
                }
        }.onFailure {
            handleError(it)
        }
    }

    private fun updateTrace(traceComponents: UiTraceComponents, params: UiTraceEndParams) {
        // The event handler runs before the cache write, so the stored model includes whatever the
        // handler changed.
        uiTraceWrapperHandler.handleUiTraceUpdate(traceComponents, params)
        handlerProvider()?.updateUiTrace(traceComponents.cacheModel)
    }

    private fun handleError(error: Throwable) {
        // An empty message is logged when the error has none.
        logger.logError(error.message ?: "", error)
        IBGDiagnostics.reportNonFatal(error, error.message)
    }
}
