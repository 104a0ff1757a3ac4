package com.app.dream11.core.service

import android.os.Build
import com.app.dream11.model.IEventDataProvider
import shared.Device

/**
 * The query parameters every REST call carries: the platform and the device's OS version and
 * model.
 */
class CommonGetProperties(
    device: Device,
    eventDataProvider: IEventDataProvider
) : LinkedHashMap<String, Any>() {
    init {
        put("platform", "android")
        put("osVersion", Build.VERSION.RELEASE ?: "")
        put("deviceModel", Build.MODEL ?: "")
    }
}
