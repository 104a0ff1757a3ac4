/*
 * Builds the observable display fields for a chat card that shows a shared team, starting each
 * field from the card's own model and switching to fetched query data once matchData is set. Every
 * derived field maps matchData and uses startWith, so bound views show the card's values before
 * any fetch completes. The fetch callback goes to the base class, so the base class decides when
 * matchData gets its value. Card touches are turned into callbacks that the caller supplies, and a
 * map of special players is built from the card's roles the first time it is read.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import android.view.MotionEvent
import com.app.dream11.R
import com.app.dream11.chat.dynamiccard.DynamicChatCardVm
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11.ui.databinding.RxObservableField
import app.ResourceProvider
import o.DateTimeHelper
import common.getPreviewPlayerInfo
import io.reactivex.disposables.Disposable
import java.util.Date

data class TeamShareCardVm(
    val message: String?,
    val teamShareCardModel: TeamShareCardModel,
    val onTeamCardClicked: (TeamShareCardModel) -> Unit,
    val onGetTeamClicked: (TeamShareCardModel) -> Unit,
    val fetchDataOp: (DynamicChatCardVm) -> Unit,
    val resourceProvider: ResourceProvider,
    val isTeamShareInChatEnabled: Boolean,
    val onCardLongClicked: (MotionEvent) -> Unit,
    val onCardDoubleTapped: (MotionEvent) -> Unit
) : DynamicChatCardVm(fetchDataOp) {
    /**
     * Prefix removed from the shared message to get the caption; for example, a uniCode of "T7"
     * gives "T7 | ".
     */
    private val messagePrefixPattern = "${teamShareCardModel.uniCode} | "
    val matchData = RxObservableField<DynamicTeamShareChatCardQuery.Data>(defaultValue = null)
    /**
     * Built on the first read while empty, keyed by roleId, so a later role with the same roleId
     * overwrites an earlier one. Every entry uses the first squad's id, so the card must have at
     * least one squad. With no roles the map stays empty and is rebuilt on every read.
     */
    var specialPlayerListMap: LinkedHashMap<Int, PreviewPlayerInfo> = LinkedHashMap()
        get() {
            if (field.isEmpty()) {
                field = LinkedHashMap<Int, PreviewPlayerInfo>().apply {
                    teamShareCardModel.role.forEach { roleRaw ->
                        this[roleRaw.roleId] = roleRaw.getPreviewPlayerInfo(
                            teamShareCardModel.match.squad[0].id
                        )
                    }
                }
            }
            return field
        }

    /**
     * Shows the card's own start time until fetched match data arrives; a fetch whose match is
     * null shows the card's own start time again.
     */
    val timeUntilRoundLock: RxObservableField<Date> = RxObservableField(
        matchData.asObservable().map {
            it.match?.startTime
                ?: Date(DateTimeHelper.parseGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", teamShareCardModel.match.startTime))
        }.startWith(
            Date(DateTimeHelper.parseGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", teamShareCardModel.match.startTime))
        )
    )

    // Caption is the shared message without the card's prefix
    val teamShareCaptionMessage =
        if (message != null) message.removePrefix(messagePrefixPattern) else null

    /**
     * Starts empty and then shows the fetched shared team's points as text.
     */
    val sharedTeamPoints = RxObservableField(
        matchData.asObservable().map {
            it.match?.sharedTeam?.points.toString()
        }.startWith("")
    )

    val onGetTeamClickedListener = {
        onGetTeamClicked(teamShareCardModel)
    }
    val firstTeamShortName = RxObservableField(
        matchData.asObservable().map {
            // Fetched squad names take precedence, falling back to the card's own names; a team
            // missing from the card's squad list gets an empty name.
            it.match?.squads?.get(0)?.shortName ?: teamShareCardModel.match.squad.getOrNull(0)?.shortName.orEmpty()
        }.startWith(teamShareCardModel.match.squad.getOrNull(0)?.shortName.orEmpty())
    )
    /**
     * Works like the first team name, using index 1 of the fetched squads and of the card's
     * squads.
     */
    val secondTeamShortName = RxObservableField(
        matchData.asObservable().map {
            it.match?.squads?.get(1)?.shortName ?: teamShareCardModel.match.squad.getOrNull(1)?.shortName.orEmpty()
        }.startWith(teamShareCardModel.match.squad.getOrNull(1)?.shortName.orEmpty())
    )
    /**
     * A fetched tour name replaces the card's own tour name only when the fetched match is
     * present.
     */
    val tourName = RxObservableField(
        matchData.asObservable()
            .map { it.match?.tour?.name ?: teamShareCardModel.match.tour.name }
            .startWith(teamShareCardModel.match.tour.name)
    )

    /**
     * The card's status string is converted through safeValueOf, and a missing string is read as
     * UNKNOWN__. A fetched match with no status passes null, so the text becomes empty.
     */
    val matchStatusInText = RxObservableField(
        matchData.asObservable().map { getMatchStatusInText(it.match?.status) }
            .startWith(
                getMatchStatusInText(
                    MatchStatus.safeValueOf(
                        teamShareCardModel.match.matchStatus ?: MatchStatus.UNKNOWN__.name
                    )
                )
            )
    )

    /**
     * The colour follows the same status, whether it comes from the card or from the fetch.
     */
    val matchStatusTextColor = RxObservableField(
        matchData.asObservable().map { getMatchStatusTextColor(it.match?.status) }
            .startWith(
                getMatchStatusTextColor(
                    MatchStatus.safeValueOf(
                        teamShareCardModel.match.matchStatus ?: MatchStatus.UNKNOWN__.name
                    )
                )
            )
    )

    /**
     * A fetched null status is passed explicitly, so the UNKNOWN__ default does not apply: null
     * gives false, while a card with no status string becomes UNKNOWN__ and gives true.
     */
    val isPreRoundLock = RxObservableField(
        matchData.asObservable().map { getIsPreRLFromStatus(it.match?.status) }
            .startWith(
                getIsPreRLFromStatus(
                    MatchStatus.safeValueOf(
                        teamShareCardModel.match.matchStatus ?: MatchStatus.UNKNOWN__.name
                    )
                )
            )
    )

    private fun getIsPreRLFromStatus(status: MatchStatus? = MatchStatus.UNKNOWN__) =
        when (status) {
            MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ -> true
            else -> false
        }

    /**
     * Only ABANDONED gets the live-match colour; every other status, null included, gets the
     * subtitle colour.
     */
    private fun getMatchStatusTextColor(status: MatchStatus? = MatchStatus.UNKNOWN__) =
        if (status == MatchStatus.ABANDONED) resourceProvider.getColor(R.color.live_match_text)
        else resourceProvider.getColor(R.color.text_view_subtitle_color)

    var disposable: Disposable? = null

    /**
     * Only four statuses have text; any other status, or null, gives an empty string.
     */
    private fun getMatchStatusInText(status: MatchStatus? = MatchStatus.UNKNOWN__) =
        when (status) {
            MatchStatus.ABANDONED -> resourceProvider.getString(R.string.live_match_score_card_match_abandoned)
            MatchStatus.IN_PROGRESS -> resourceProvider.getString(R.string.live_match_score_card_match_in_progress)
            MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(R.string.live_match_score_card_waiting_for_review)
            MatchStatus.COMPLETED -> resourceProvider.getString(R.string.live_match_score_card_match_completed)
            else -> ""
        }

    /**
     * Long press and double tap pass the touch event on, while a single click passes the card
     * model and not the event.
     */
    val viewLongPressListener =
        object : IMessageViewTouchListener {
            override fun onMessageLongPressed(event: MotionEvent) {
                onCardLongClicked.invoke(event)
            }

            override fun onMessageDoubleTapped(event: MotionEvent) {
                onCardDoubleTapped.invoke(event)
            }

            override fun onMessageSingleClicked(event: MotionEvent) {
                onTeamCardClicked(teamShareCardModel)
            }
        }
}
