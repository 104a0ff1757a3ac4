package com.app.dream11.localeManager

/**
 * A language the app can show, by the key the app stores (langKey) and the one Android's Locale
 * takes (androidLangKey). A language the remote config disables stays off for the process.
 */
enum class D11Locale(val langKey: String, val androidLangKey: String, enabled: Boolean = true) {
    ENGLISH("en", "en"),
    MARATHI("mr", "mr"),

    /** No language the app knows; never applied. */
    UNKNOWN("", "en", false);

    var isEnabled: Boolean = enabled
        private set

    fun disableLocale() {
        isEnabled = false
    }

    companion object {
        /** UNKNOWN for a null key or one of no language here; case is ignored. */
        fun fromLangKey(key: String?): D11Locale =
            values().firstOrNull { it != UNKNOWN && it.langKey.equals(key, ignoreCase = true) } ?: UNKNOWN
    }
}
