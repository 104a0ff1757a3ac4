/*
 * Gives lazy access to the "instabug_crash" preferences and builds preference properties from key
 * and value pairs.
 */
package com.instabug.commons.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.util.nullRetryLazy

object SdkPreferences {
@JvmStatic
val sharedPreferences: SharedPreferences? by nullRetryLazy {
    // Gives null when there is no application context.
    Instabug.getApplicationContext()?.let { context ->
        CoreServiceLocator.getInstabugSharedPreferences(
            context,
            "instabug_crash"
        )
    }
}

@JvmStatic
fun <T> createPreferenceEntry(keyValue: Pair<String, T>) = CommonsPreferenceProperty(
    keyValue.first,
    keyValue.second
)
}
