/*
 * Holds shared preference key names so writers and readers use the same string.
 */
package o

object StorageKeys {

    const val appInstallKey = "app_install"
    const val isSplitApkEventSentKey = "is_split_apk_event_sent"
    const val profileLiteNeededKey = "profile_lite_needed"
    const val afGameIdKey = "af_game_id"
    const val afEventKey = "af_event"
    const val clientConfigDataApiKey = "clientConfigDataApi"
    @JvmStatic
    val automaticContestInfoKey = "automatic_contest_info"
    @JvmStatic
    val groupLeaderboardInfoKey = "group_leaderboard_info"
    const val profileBgImgUrlKey = "profileBgImgUrl"
    const val updateMarketGuruToolTipKey = "UpdateMarketGuruToolTip"
    const val siteIdKey = "site_id_new"
    @JvmStatic
    val selectedGameNameKey = "selectedGameName"
}
