/*
 * Converts RNCJHelperParams into the JSON string form of a ContestJoinInitiatorParams.
 * getCJIParams copies fields across into three nested objects, fixes a few values, and serializes
 * the whole tree with one lazily created, shared Gson instance. The class holds no state apart
 * from that Gson, and callers need no instance, since everything sits in the companion object.
 */
package com.app.dream11.chat.rncjhelper

import com.google.gson.Gson

class ContestJoinNavUtils {
    companion object {
        /**
         * Created on first use and reused afterwards; Kotlin's default lazy initialization is
         * synchronized, so concurrent first calls still share one instance.
         */
        val gson: Gson by lazy {
            Gson()
        }

        /**
         * Copies fields straight from rnCjParams except for hardcoded values: shouldHandleToast
         * and isFromNative are true and isAdmin is false. leagueId appears twice, once as leagueId
         * and again as contestId in the nested method params; tourId and roundId are likewise
         * written at both levels.
         */
        fun getCJIParams(rnCjParams: RNCJHelperParams): String {
            val flowParams = ContestJoinInitiatorParams(
                    isOnBoarding = rnCjParams.isOnBoarding,
                    isQuickJoinModeOn = rnCjParams.isQuickJoinModeOn,
                    tourId = rnCjParams.tourId,
                    roundId = rnCjParams.roundId,
                    site = rnCjParams.site,
                    currentTime = rnCjParams.currentTime,
                    shouldHandleToast = true,
                    leagueId = rnCjParams.leagueId,
                    teamIds = rnCjParams.teamIds,
                    triggerLeagueJoinEvent = rnCjParams.triggerLeagueJoinEvent,
                    isFromNative = true,
                    extraParams = ContestJoinEventParams(
                            source = rnCjParams.source,
                            flow = rnCjParams.flow,
                            channelUrl = rnCjParams.channelUrl,
                            contestPage = rnCjParams.contestPage,
                            joinedViaInvite = rnCjParams.joinedViaInvite,
                            srcScreen = rnCjParams.srcScreen,
                            previousScreenName = rnCjParams.previousScreenName
                    ),
                    extraParamsForContestJoinMethod = EventParamsForContestJoinMethod(
                            sectionID = rnCjParams.sectionID,
                            contestCategory = rnCjParams.contestCategory,
                            isConfirmed = rnCjParams.isConfirmed,
                            isMultiEntry = rnCjParams.isMultiEntry,
                            contestSize = rnCjParams.contestSize,
                            prizeAmount = rnCjParams.prizeAmount,
                            sectionSequenceNumber = rnCjParams.sectionSequenceNumber,
                            channel_member_count = rnCjParams.channelMemberCount,
                            contestType = rnCjParams.contestType,
                            currentSize = rnCjParams.currentSize,
                            has_network = rnCjParams.has_network,
                            isAdmin = false,
                            isRejoin = rnCjParams.isRejoin,
                            network_count = rnCjParams.network_count,
                            network_label = rnCjParams.network_label,
                            behaviour = rnCjParams.behaviour,
                            entryFee = rnCjParams.entryFee,
                            inviteCode = rnCjParams.inviteCode,
                            contestId = rnCjParams.leagueId,
                            tourId = rnCjParams.tourId,
                            roundId = rnCjParams.roundId,
                            channelCustomType = rnCjParams.channelCustomType
                    )
            )

            // Gson names JSON keys after the fields shown here, so the nested objects appear under
            // the keys extraParams and extraParamsForContestJoinMethod.
            return gson.toJson(flowParams)
        }
    }
}
