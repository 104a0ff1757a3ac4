package com.instabug.library

import android.os.Build

/**
 * The device's build fields, read through one place.
 */
object BuildFieldsProvider {
    @JvmStatic
    fun provideBuildVersion(): Int = Build.VERSION.SDK_INT
}
