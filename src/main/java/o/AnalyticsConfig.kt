package o

import common.ConfigProvider

/**
 * The video analytics settings, as the app's remote config holds them: the prefix of each video
 * session's id and whether sessions are reported to Conviva too.
 */
class AnalyticsConfig(private val config: () -> ConfigProvider) {

    fun sessionIdPrefix(): String = config().getString("video_analytics_session_prefix")

    fun isConvivaEnabled(): Boolean = config().getBoolean("is_conviva_enabled")

    companion object {
        private val instance = AnalyticsConfig { FeatureRegistry.getInstance().config }

        @JvmStatic
        fun getInstance(): AnalyticsConfig = instance
    }
}
