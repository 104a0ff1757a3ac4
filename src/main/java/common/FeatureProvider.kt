package common

import app.BaseFeature
import com.app.dream11.dream11.DreamApplication
import o.FeatureRegistry

/**
 * The features the contest screens' params are read from (ContestNavUtils): the signed-in user
 * and device, the league listing's state and the video settings, over the app's own feature base
 * (its config, preferences and games).
 */
class FeatureProvider private constructor() {
    private val base: BaseFeature get() = FeatureRegistry.getInstance().nonUiContext
    private val config: ConfigProvider get() = FeatureRegistry.getInstance().config
    private val preferences get() = DreamApplication.getInstance().preferenceStore

    /** The signed-in user and this device. */
    val appFeature = AppFeature()

    /** The contest listing's state: the screen on show, the games and the session. */
    val leagueListingFeature = LeagueListingFeature()

    /** The video settings of the contest screens (server settings) and the active game. */
    val mediaFeature = MediaFeature()

    private val sduiFeature = SduiFeature()

    /** The server-driven UI's switch (SDUICampaignService). */
    fun getSduiFeature(): SduiFeature = sduiFeature

    inner class AppFeature {
        val userId: Int get() = base.userId
        fun isUserLoggedIn(): Boolean = base.isUserLoggedIn
        val deviceInfo: DeviceInfo get() = DeviceInfo.get()
        val onboardingFlag: Boolean get() = base.isOnBoarding
    }

    inner class LeagueListingFeature {
        /** Whether the game of the site offers the dream team (false for an unknown site). */
        fun isDreamTeamEnabled(wlsSlug: String): Boolean = base.getGameByWlsSlug(wlsSlug)?.isDreamTeamEnabled ?: false
        val activeScreenNameForCLEvents: String? get() = base.activeScreenNameForCLEvents
        val isOnBoarding: Boolean get() = base.isOnBoarding
        val appVersionName: String get() = DeviceInfo.get().version
        val accessToken: String get() = preferences.getString("access_token", "") ?: ""
        val refreshToken: String get() = preferences.getString("refresh_token", "") ?: ""
    }

    inner class MediaFeature {
        /** Whether a live video plays in the app now (the picture-in-picture player is on). */
        val isWatchLivePlaying: Boolean get() = preferences.getBoolean("is_watch_live_playing", false)
        val freeContestSsaiEnabled: Boolean get() = config.getBoolean("free_contest_ssai_enabled")
        val freeContestAdUiEnabled: Boolean get() = config.getBoolean("free_contest_ad_ui_enabled")
        val paidContestSsaiEnabled: Boolean get() = config.getBoolean("paid_contest_ssai_enabled")
        val paidContestAdUiEnabled: Boolean get() = config.getBoolean("paid_contest_ad_ui_enabled")
        val daiSdkType: String get() = config.getString("dai_sdk_type")
        val csaiEnabled: Boolean get() = config.getBoolean("csai_enabled")
        val gameId: String get() = base.gameId ?: ""
    }

    inner class SduiFeature {
        /** Whether stored SDUI campaigns may replace the screens' default components (server setting; key guessed). */
        fun isSduiEnabled(): Boolean = config.getBoolean("is_sdui_enabled")
    }

    companion object {
        private val instance = FeatureProvider()

        @JvmStatic
        fun getInstance(): FeatureProvider = instance
    }
}
