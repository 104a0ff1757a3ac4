package app

import o.HigherKind

// Applies the functions held by valuesCapture to the given value.
class InclusiveOrApply(private val valuesCapture: HigherKind<*, *>) : (Any?) -> InclusiveOr<*, *> {
    /**
     * The cast is not checked, so a capture that holds no functions fails only when applied.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): InclusiveOr<*, *> =
        (valuesCapture as InclusiveOr<Any?, (Any?) -> InclusiveOr<Any?, Any?>>).flatMap { f -> f(value) }
}
