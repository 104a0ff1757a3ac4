package com.app.dream11.chat

import common.DeviceInfo

/**
 * A contest as its React details screen opens: the match (site, match, tour, game), the contest,
 * the user and device, and what the screen shows (the user's joined teams, the network in the
 * contest, the dream team).
 */
data class ReactLeagueDetail(
    val deviceInfo: DeviceInfo,
    val site: String,
    val matchId: Int,
    val tourId: Int,
    val userId: Int,
    val contestId: String?,
    val gameId: String,
    val shouldFetchJoinedInfo: Boolean,
    val isLoggedIn: Boolean,
    val isNetworkInContestEnabled: Boolean,
    val isDreamTeamEnabled: Boolean
)
