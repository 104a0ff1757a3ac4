package com.dorvero.ng.enums

/** Where an ad's click opens: the request's clickbrowser value (0 embedded, 1 the device's browser). */
enum class AdClickBrowser(val value: Int) {
    EMBEDDED(0), NATIVE(1)
}
