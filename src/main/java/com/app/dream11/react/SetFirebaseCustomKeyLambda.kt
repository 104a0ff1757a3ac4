/*
 * A no-argument callback that sets a CrashReporter custom key, then passes only the value to
 * appFeature.track.
 */
package com.app.dream11.react

import o.CrashReporter

internal class SetFirebaseCustomKeyLambda(
    private val key: String,
    private val value: String,
    private val module: D11ReactJSIModuleImpl
) : () -> Unit {
    override fun invoke() {
        CrashReporter.setCustomKey(key, value)
        module.appFeature.track(value)
    }
}
