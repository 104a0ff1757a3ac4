package com.app.dream11.core.service

import com.app.dream11.model.IEventDataProvider
import shared.Device

/**
 * The query parameters every REST call carries, from the device as the app's own links carry
 * them (o.NonUiContext.getAppQueryParams): the kind of client and the app's version.
 */
class CommonGetProperties(
    device: Device,
    eventDataProvider: IEventDataProvider
) : LinkedHashMap<String, Any>() {
    init {
        put("platform", device.type)
        put("appVersion", device.versionName)
    }
}
