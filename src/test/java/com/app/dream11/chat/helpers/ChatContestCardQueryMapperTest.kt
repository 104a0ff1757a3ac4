/*
 * Builds one ContestShareQuery.Contest by hand and checks that ChatContestCardQueryMapper.INSTANCE
 * maps its prize amount, not its entry fee, into the model's prizeAmount. The entry fee of 10 and
 * the prize of 1000 differ, so taking the wrong field would fail the assertion.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** A contest shared into chat, as the contest-share query brings it back. */
class ChatContestCardQueryMapperTest {
    @Test
    fun theContestModelCarriesTheContestsPrizeNotItsEntryFee() {
        // Both enum fields take their first declared constant, since only the prize amount is
        // checked.
        val contest = ContestShareQuery.Contest(
            inviteCode = "INV", contestType = "paid", id = "c1", contestCategory = ContestCategory.values().first(),
            entryFee = ContestShareQuery.EntryFee(amount = 10.0), isPartnerContest = false, isMultipleEntry = false,
            isGuaranteed = true, prizeAmount = ContestShareQuery.PrizeAmount(amount = 1000.0), contestSize = 4,
            contestName = "Mega", prizeDisplayText = "1000", tour = ContestShareQuery.Tour(id = 1, sharedBanner = emptyList(), name = "Tour"),
            behaviour = null, match = ContestShareQuery.Match(id = 7, startTime = Date(0), status = MatchStatus.values().first(), name = "A v B", squads = emptyList()))

        val model = ChatContestCardQueryMapper.INSTANCE.mapToContestModel(contest)
        // A delta of 0.0 demands exact equality, which holds because 1000.0 is exactly
        // representable as a double.
        assertEquals(1000.0, model.prizeAmount.amount, 0.0)
    }
}
