/*
 * Exposes the survey SharedPreferences through a lazy keyed by the name "instabug_survey".
 */
package com.instabug.survey.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.nullRetryLazy

private val prefsLazy: Lazy<SharedPreferences?> =
    nullRetryLazy(initializer = {
        Instabug.getApplicationContext()?.let {
            CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_survey")
        }
    })

/**
 * Returns null whenever the initializer yielded null.
 */
internal fun getPreferences(): SharedPreferences? = prefsLazy.value
