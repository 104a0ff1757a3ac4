package app

/** Keys of the start's preference store that the initializer and its session store read. */
object PreferenceKeys {
    const val APP_INSTALL_STATE = "app_install_state"
    const val INSTALL_EVENT_COUNT = "install_event_count"
    const val ATTRIBUTION_METADATA = "attribution_metadata"
    const val APPS_FLYER_DATA = "apps_flyer_data"
    const val FEATURE_UPDATES_SUBSCRIBED = "feature_updates_subscribed"
    const val SCHEDULING_PAUSED = "scheduling_paused"
    const val SCHEDULING_ALLOWED = "scheduling_allowed"
    const val EXTENDED_SCHEDULE = "extended_schedule"
    const val TRACKING_DISABLED = "tracking_disabled"
}
