/*
 * Gives lazy access to the APM SharedPreferences file, opened with the context held by
 * ServiceLocator.
 */
package com.instabug.apm.preferences

import android.content.SharedPreferences
import com.instabug.apm.di.ServiceLocator
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.nullRetryLazy

internal object ApmPreferences {

    private const val APM_SHARED_PREFERENCES_FILE_NAME = "instabug_apm"

    /**
     * The initializer yields null while ServiceLocator.getContext() is null, so callers of
     * getApmPreferences must handle a null result.
     */
    private val sharedPreferencesLazy = nullRetryLazy<SharedPreferences>(
        ServiceLocator::class.java
    ) {
        ServiceLocator.getContext()?.let {
            CoreServiceLocator.getInstabugSharedPreferences(it, APM_SHARED_PREFERENCES_FILE_NAME)
        }
    }

    @JvmStatic
    @JvmName("getApmPreferences")
    internal fun getApmPreferences(): SharedPreferences? = sharedPreferencesLazy.value
}
