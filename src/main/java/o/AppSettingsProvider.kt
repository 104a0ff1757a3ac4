package o

/**
 * The app's shared settings, one instance for the process. [AppSettings.isEnabled] is the switch
 * that PendingPromiseStore.isAnyFeatureEnabled reads; it is off until a caller sets settings.
 */
class AppSettingsProvider private constructor() {
    var settings: AppSettings = AppSettings(false)

    class AppSettings(val isEnabled: Boolean)

    companion object {
        val instance: AppSettingsProvider by lazy { AppSettingsProvider() }
    }
}
