package com.app.dream11.social.pendingrequest

/** The ways a request-center view shows pending requests: the bar, the carousel or the count icon. */
enum class RequestComponentType {
    REQUEST_BAR,
    REQUEST_CAROUSAL,
    REQUEST_INDICATOR_ICON
}
