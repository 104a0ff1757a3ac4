package o

/**
 * The session fields that a load error or a bitrate update may carry, as the remote config lists
 * them (comma separated, "video_analytics_allowed_keys").
 */
object AnalyticsKeyFilter {

    @JvmStatic
    fun allowedKeys(): Set<String> =
        FeatureRegistry.getInstance().config.getString("video_analytics_allowed_keys")
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
}
