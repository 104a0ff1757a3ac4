/*
 * Immutable parameter set that getCJIParams fills and turns into JSON with Gson, nesting both
 * event-parameter objects.
 */
package com.app.dream11.chat.rncjhelper

/**
 * getCJIParams never sets shouldCheckGeoLocation, so in that path it stays at its default false.
 */
data class ContestJoinInitiatorParams(
        val isOnBoarding: Boolean,
        val isQuickJoinModeOn: Boolean,
        val tourId: Int,
        val roundId: Int,
        val site: String,
        val currentTime: String,
        val shouldHandleToast: Boolean,
        val leagueId: String,
        val teamIds: ArrayList<Int>,
        val shouldCheckGeoLocation: Boolean = false,
        val triggerLeagueJoinEvent: Boolean = false,
        val isFromNative: Boolean = true,
        val extraParams: ContestJoinEventParams,
        val extraParamsForContestJoinMethod: EventParamsForContestJoinMethod
)
