package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import o.MediaSessionCompat.Callback

/**
 * Apollo GraphQL query whose Data type serves as both the raw operation data and the wrapped
 * result, so callers receive the same DisplayContest shapes the response is parsed into. Nullable
 * fields such as _id, id, winnerBreakup and effectiveEntryFee may be absent per contest and must
 * be checked before use, while prizeAmount, entryFee and match are always present.
 */
class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Callback.Instrument> {

    // One contest shown for an upcoming match.
    data class DisplayContest(

        val __typename: String,

        val _id: String?,

        val isInfiniteEntry: Boolean,

        val currentPrizeDisplayText: String?,

        val isBulkJoinEnabled: Boolean?,

        val contestType: String,

        val contestName: String?,

        val numberOfWinners: Int,

        val prizeAmount: PrizeAmount,

        val winnerBreakup: List<WinnerBreakup>?,

        val currentPrizeAmount: CurrentPrizeAmount?,

        val hasJoined: Boolean,

        val contestSize: Int,

        val currentSize: Int,

        val entryFee: EntryFee,

        val id: String?,

        val isFreeEntry: Boolean,

        val site: String,

        val contestCategory: ContestCategory,

        val teamName: String?,

        val prizeDisplayText: String?,

        val behaviour: Behaviour?,

        val isPartnerContest: Boolean?,

        val effectiveEntryFee: EffectiveEntryFee?,

        val winnerPercent: Int,

        val inviteCode: String,

        val explanation: String?,

        val joinedTeamsCount: Int?,

        val maxAllowedTeams: Int?,

        val isMultipleEntry: Boolean,

        val isGuaranteed: Boolean,

        val match: Match

    )
}
