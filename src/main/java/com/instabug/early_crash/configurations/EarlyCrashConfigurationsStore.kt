/*
 * Keeps the early-capture flag in a private SharedPreferences file that is opened lazily on first
 * access.
 */
package com.instabug.early_crash.configurations

import android.content.Context
import android.content.SharedPreferences

internal class EarlyCrashConfigurationsStore(private val context: Context?) {

    private val sharedPreferences: SharedPreferences? by lazy {
        context?.getSharedPreferences("instabug_crash_minimal", Context.MODE_PRIVATE)
    }
    /**
     * The editor is created once and reused; apply writes asynchronously.
     */
    private val editor: SharedPreferences.Editor? by lazy { sharedPreferences?.edit() }

    /**
     * Returns true when the key is absent and also when no context was given.
     */
    fun isEarlyCaptureEnabled(): Boolean =
        sharedPreferences?.getBoolean("an_crash_early_capture", true) ?: true

    fun setEarlyCaptureEnabled(enabled: Boolean) {
        editor?.putBoolean("an_crash_early_capture", enabled)?.apply()
    }

    companion object
}
