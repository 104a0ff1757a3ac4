package com.garmeza.react

import com.facebook.react.ReactApplication
import o.ReactLifecycleDelegate

/** The React application's lifecycle delegate (o.ReactBridge.lifecycleDelegate). */
class ReactLifecycleDelegateImpl(private val app: ReactApplication) : ReactLifecycleDelegate
