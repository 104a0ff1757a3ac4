/*
 * Rate-limits work so that an invocation runs only after a fixed cool-down period has passed since
 * the last accepted check.
 */
package com.instabug.library.util

internal class CoolDownThrottle(private val coolDownPeriodMillis: Long) {

    private var lastInvocationTimeStampMillis: Long = 0

    private fun isTimeStampValid(currentTimeStampMillis: Long): Boolean {
        // The comparison is strict: with a period of 1000 and a last accepted time of 5000, a
        // check at 6000 fails and one at 6001 passes.
        return (currentTimeStampMillis - lastInvocationTimeStampMillis > coolDownPeriodMillis)
    }

    fun validateCoolDownPeriodHasPassed(): Boolean {
        // The timestamp is stored only when the check passes, so rejected calls never push the
        // window forward.
        return TimeUtils.currentTimeMillis()
                .takeIf { isTimeStampValid(it) }
                ?.also { lastInvocationTimeStampMillis = it } != null
    }

    // Falls back to onCoolDown and returns null when still cooling down or when invocation yields null
    fun <T> invoke(invocation: () -> T?, onCoolDown: () -> Unit = {}): T? {
        return if (validateCoolDownPeriodHasPassed()) {
            // The timestamp is already recorded at this point, so a null result still blocks calls
            // for a full period.
            invocation() ?: run { onCoolDown(); null }
        } else {
            onCoolDown()
            null
        }
    }
}
