package com.instabug.library.internal.contentprovider

import android.app.Application

/** Holds the app's [Application] from the SDK's earliest start, for what runs before the SDK has its context. */
class InstabugApplicationProvider private constructor(val application: Application) {
    companion object {
        @Volatile
        private var instance: InstabugApplicationProvider? = null

        @JvmStatic
        fun init(application: Application) {
            if (instance == null) instance = InstabugApplicationProvider(application)
        }

        @JvmStatic
        fun getInstance(): InstabugApplicationProvider? = instance
    }
}
