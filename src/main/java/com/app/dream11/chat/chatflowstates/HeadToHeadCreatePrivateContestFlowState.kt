package com.app.dream11.chat.chatflowstates

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Creates a private contest for a head-to-head chat: the match (tour, round, site, name, status,
 * start), the contest's size, name and fee, and the chat it is made from with its two users.
 */
class HeadToHeadCreatePrivateContestFlowState(
    tourId: Int,
    roundId: Int,
    slug: String?,
    matchName: String?,
    matchStatus: MatchStatus?,
    startTime: Date?,
    source: String?,
    channelURL: String?,
    contestSize: Int,
    contestName: String?,
    entryFee: Double?,
    userGuid: String?,
    connectionStatus: String?,
    firstMessage: String?,
    myUserId: Int,
    oppUserId: Int,
    requestActionType: String?,
    createContestType: String?,
    contestCreationType: ContestCreationType?
) : CreatePrivateContestFlowState() {

    init {
        putExtra("tourId", tourId)
        putExtra("roundId", roundId)
        putExtra("wlsSlug", slug)
        putExtra("matchName", matchName)
        putExtra("matchStatus", matchStatus?.rawValue)
        // As the base flow state keeps a start time: text in UTC, which its getter parses back.
        putExtra("startTime", startTime?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)
        } ?: "")
        putExtra("source", source)
        putExtra("channelUrl", channelURL)
        putExtra("contestSize", contestSize)
        putExtra("contestName", contestName)
        putExtra("entryFee", entryFee)
        putExtra("userGuid", userGuid)
        putExtra("connectionStatus", connectionStatus)
        putExtra("firstMessage", firstMessage)
        putExtra("myUserId", myUserId)
        putExtra("oppUserId", oppUserId)
        putExtra("requestActionType", requestActionType)
        putExtra("createContestType", createContestType)
        putExtra("contestCreationType", contestCreationType?.name)
    }
}
