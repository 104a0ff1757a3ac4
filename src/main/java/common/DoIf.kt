package common

import o.ExceptionLogger

/** Runs the block if it can: an exception it throws is logged, not passed on. */
fun doIf(block: () -> Unit) {
    try {
        block()
    } catch (ex: Exception) {
        ExceptionLogger("doIf").log(ex)
    }
}
