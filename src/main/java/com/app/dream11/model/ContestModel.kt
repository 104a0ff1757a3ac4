package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory

/** A contest as shared in a chat: its codes, fees and prize, its size, and its tour and match. */
data class ContestModel(
    val inviteCode: String,
    val contestType: String,
    val id: String?,
    val contestCategory: ContestCategory,
    val entryFee: EntryFeeModel,
    val isPartnerContest: Boolean?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val prizeAmount: PrizeAmountModel,
    val contestSize: Int,
    val contestName: String?,
    val prizeDisplayText: String?,
    val tour: Tours,
    val behaviour: Behaviour?,
    val match: MatchModel
)

data class EntryFeeModel(val amount: Double)

data class PrizeAmountModel(val amount: Double)

/** The tour a contest belongs to. */
class Tours {
    var tourId = 0
    var tourName: String? = null
}
