package o

/** The app and device a feature-flag request describes (the request body's fields). */
interface AppInfo {
    fun appName(): String

    fun platform(): String

    fun osVersion(): String

    fun appVersion(): String

    fun buildNumber(): String

    fun device(): String

    fun model(): String
}
