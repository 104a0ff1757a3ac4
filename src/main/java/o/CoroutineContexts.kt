package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Creates a context for a new coroutine from this scope's context and [context].
 * Copyable elements are copied or merged, a [CoroutineIdElement] is added when [ENABLE_LOGGING] is on,
 * and [DispatcherRegistry.Default] is installed when no [ContinuationInterceptor] is present.
 */
internal fun CoroutineContextHolder.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // Passing true means copyable elements are copied for the child, not shared with the parent.
    val combined = coroutineContext.foldCopies(context, true)
    val debug = if(ENABLE_LOGGING) combined + CoroutineIdElement(COROUTINE_ID.incrementAndGet())
    else combined
    // Only a context lacking any interceptor gets the default dispatcher; a context that is
    // exactly the default is returned as is.
    return if (combined !== DispatcherRegistry.Default && combined[ContinuationInterceptor] == null)
        debug + DispatcherRegistry.Default else debug
}

/**
 * Merges two contexts, taking [CopyableCoroutineContext] elements into account.
 */
public fun CoroutineContext.mergeContexts(context: CoroutineContext): CoroutineContext {
    // Without copyable elements a plain plus is enough, and on duplicate keys the added context
    // wins.
    if (!context.hasCopyable()) return this + context // Fast path -- don't do anything fancy
    return foldCopies(context, false)
}

/**
 * Fast-path indication to not perform merge of contexts
 */
private fun CoroutineContext.hasCopyable() =
    fold(false) { acc, e -> acc || e is CopyableCoroutineContext }

/*
 * Folds [addedContext] into this context. Copyable elements of this context are copied when
 * [isNewCoroutine] is set; when [addedContext] holds the same key, that element is merged into this
 * context's element. Copyable elements left in [addedContext] are copied.
 */
private fun CoroutineContext.foldCopies(
    addedContext: CoroutineContext,
    isNewCoroutine: Boolean
): CoroutineContext {
    val hasElementsLeft = hasCopyable()
    val hasElementsRight = addedContext.hasCopyable()
    if (!hasElementsLeft && !hasElementsRight) {
        return this + addedContext
    }
    var leftoverContext = addedContext

    val folded = fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableCoroutineContext) {
            result + element
        } else {
            // When both sides hold this key, this side's element is merged with the added one.
            val removed = leftoverContext[element.key]
            if (removed == null) {
                val copy = if (isNewCoroutine) element.copyForChild() else element
                result + copy
            } else {
                // Removed here so the final plus does not put the added element back and override
                // the merge.
                leftoverContext = leftoverContext.minusKey(element.key)
                result + element.mergeForChild(removed)
            }
        }
    }

    // Only the added side's remaining copyable elements need a copy; the rest pass through
    // unchanged.
    if (hasElementsRight) {
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
            if (element is CopyableCoroutineContext) acc + element.copyForChild() else acc + element
        }
    }
    return folded + leftoverContext
}

/**
 * Hands [currentContext] and [result] to the nearest [ProbeFrame] above this continuation,
 * provided the continuation is a stack frame and the context carries a [ProbeFrameMarker].
 */
public fun Continuation<*>.probeSuspended(
    currentContext: CoroutineContext,
    result: Any?
): ProbeFrame<*>? {
    if (this !is CoroutineStackFrame) return null
    if (currentContext[ProbeFrameMarker] == null) return null
    val probe = findProbeFrame()
    probe?.setCallerContinuation(currentContext, result)
    return probe
}

internal fun CoroutineStackFrame.findProbeFrame(): ProbeFrame<*>? {
    var frame: CoroutineStackFrame = this
    while (true) {
        // A NoProbe frame, the starting frame included, ends the search; the starting frame itself
        // is never returned.
        if (frame is NoProbe) return null
        frame = frame.callerFrame ?: return null
        if (frame is ProbeFrame<*>) return frame
    }
}

/**
 * Returns the debugging names of coroutine or `null` when debug mode is turned off.
 */
public fun CoroutineContext.coroutineName(): String? {
    if(!ENABLE_LOGGING) return null
    // A context with label "worker" and id 7 gives "worker#7".
    val id = this[CoroutineIdElement.KEY] ?: return null
    val name = this[CoroutineLabel]?.name ?: "coroutine"
    return "$name#${id.id}"
}
