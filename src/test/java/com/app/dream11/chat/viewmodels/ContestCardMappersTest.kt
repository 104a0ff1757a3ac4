/*
 * Checks the contest card's top-level mapper functions, each of which takes a
 * ContestDataObservable built from a loading flag and a Resource. result() builds a Resource with
 * the given error flag and no data, so every case here runs without contest data.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import o.Resource
import org.junit.Assert.assertEquals
import org.junit.Test

class ContestCardMappersTest {
    private fun result(error: Boolean) = object : Resource<DynamicContestChatCardQuery.Data> {
        override val isError = error
        override val data: DynamicContestChatCardQuery.Data? = null
    }

    @Test
    fun loadingOrFailedCardHidesTheSameTeamTagAndTooltip() {
        // Two states: still loading without an error, and finished with an error.
        for (state in listOf(ContestDataObservable(true, result(false)), ContestDataObservable(false, result(true)))) {
            assertEquals(false, SameTeamTagVisibility(state))
            assertEquals(false, ShouldShowStrTooltip(state))
            assertEquals("", SameTeamRefundLabel(state))
            assertEquals("", SameTeamRefundToolTipMessage(state))
        }
        // The prize pool text waits only for loading to end.
        assertEquals(false, PrizePoolTextVisibility(ContestDataObservable(true, result(false))))
        // Finished with an error still shows the prize pool text, because that mapper looks only
        // at loading.
        assertEquals(true, PrizePoolTextVisibility(ContestDataObservable(false, result(true))))
    }

    @Test
    fun loadedCardWithoutRefundTagShowsNoTagButKeepsTheTooltip() {
        // Finished and not an error, but the Resource has no data.
        val loaded = ContestDataObservable(false, result(false))
        assertEquals(false, SameTeamTagVisibility(loaded))
        assertEquals("", SameTeamRefundLabel(loaded))
        // A missing tooltip message does not hide the tooltip.
        assertEquals(true, ShouldShowStrTooltip(loaded))
    }
}
