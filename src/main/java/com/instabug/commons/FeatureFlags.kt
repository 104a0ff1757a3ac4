package com.instabug.commons

import android.content.Context
import com.instabug.commons.threading.CrashDataParser
import org.json.JSONException

/**
 * Reports the crash that is happening now, before the app's process ends: the crash's details are
 * kept, and sent at once where that can be done in time.
 */
interface FeatureFlags {
    @Throws(JSONException::class)
    fun syncRecentCrash(parser: CrashDataParser, context: Context)
}
