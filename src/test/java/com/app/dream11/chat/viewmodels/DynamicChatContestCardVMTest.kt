/*
 * Tests DynamicChatContestCardVM built from a fixed chat contest card whose match pits MI against
 * CSK, with each test choosing the contest's type, category and name. card() takes the query
 * result as an Observable, by default one that never emits. contest() builds the query's contest
 * with a chosen match status, join state, multi-entry flag, current size, team count and team
 * limit, against a contest size of 100. The tests cover when joining is open, how the card reads
 * its names and lock time from the message, and a load that finishes after an info-button tap.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMatch
import com.app.dream11.chat.models.ChatContestCardMetaInfo
import com.app.dream11.chat.models.ChatContestCardSquad
import com.app.dream11.chat.models.ChatContestCardTour
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DynamicChatContestCardVMTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resources = ContextResourceProvider(context)

    /**
     * queryObservable returns data, so fetchDynamicData gets whatever Observable the test passed.
     */
    private fun card(type: String, category: String, name: String?, data: Observable<DynamicContestChatCardQuery.Data> = Observable.never()) = DynamicChatContestCardVM(
        ChatContestCard(ChatContestCardMatch("2024-05-01T14:00:00.000Z", ChatContestCardTour(3, "IPL"), "cricket", "1", "Cricket", 9,
            listOf(ChatContestCardSquad(1, "MI", "mi.png"), ChatContestCardSquad(2, "CSK", "csk.png")),
            ChatContestCardMetaInfo("c1", "INV", name, 49.0, "₹1 Lakh", 100000, "49", type, category, true, true, 100000.0, false), null)),
        onJoinRequest = {}, onLeagueCardClicked = { _, _ -> }, currentServerTime = Date(0), resourceProvider = resources,
        queryObservable = { data }, onLeagueCardLongClicked = {}, onLeagueCardDoubleTapped = {},
        onStrInfoButtonClicked = { _, _ -> })

    /**
     * joinedTeamsCount and the length of myTeams are both set from teams, so the two always agree.
     */
    private fun contest(status: MatchStatus, hasJoined: Boolean, multi: Boolean, size: Int, teams: Int, maxTeams: Int?) =
        DynamicContestChatCardQuery.Contest(sameTeamRefund = null,
            myTeams = List(teams) { DynamicContestChatCardQuery.MyTeam(fragments = DynamicContestChatCardQuery.MyTeam.Fragments(
                ContestTeams(id = it, name = "T$it", user = ContestTeams.User(id = 1), rank = null, winningAmount = null))) },
            id = "c1", contestCategory = ContestCategory.UNKNOWN__, entryFee = DynamicContestChatCardQuery.EntryFee(amount = 49.0),
            tour = DynamicContestChatCardQuery.Tour(name = "IPL"), isMultipleEntry = multi, currentSize = size, maxAllowedTeams = maxTeams,
            joinedTeamsCount = teams, hasJoined = hasJoined, contestSize = 100, prizeDisplayText = null, effectiveEntryFee = null,
            match = DynamicContestChatCardQuery.Match(id = 9, startTime = Date(0), status = status))

    @Test
    fun joiningIsOpenOnlyBeforeTheMatchWithRoomAndUnderTheTeamLimit() {
        val vm = card("private", "PAID", "Friends")
        // A current size of 99 out of 100 leaves room; 100 out of 100 is full.
        assertTrue(vm.isJoinEnabled(contest(MatchStatus.UP_COMING, false, false, 99, 0, null)))
        assertFalse(vm.isJoinEnabled(contest(MatchStatus.UP_COMING, false, false, 100, 0, null)))
        assertFalse(vm.isJoinEnabled(contest(MatchStatus.IN_PROGRESS, false, false, 10, 0, null)))
        // A user who joined needs multi-entry and a team count under the limit (one team when none is given).
        assertFalse(vm.isJoinEnabled(contest(MatchStatus.NOT_STARTED, true, false, 10, 1, 6)))
        // Worked case: one team joined, no limit given, so the limit is taken as one, and one is
        // not under one.
        assertFalse(vm.isJoinEnabled(contest(MatchStatus.NOT_STARTED, true, true, 10, 1, null)))
        assertTrue(vm.isJoinEnabled(contest(MatchStatus.NOT_STARTED, true, true, 10, 1, 6)))
    }

    @Test
    fun tappingTheInfoButtonWhileTheCardLoadsLetsTheLoadFinish() {
        // Trampoline schedulers run the io and main-thread work on the test thread, so the
        // emission below is handled before the asserts; finally resets both for other tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        try {
            val response = PublishSubject.create<DynamicContestChatCardQuery.Data>()
            val vm = card("private", "PAID", "Friends", response)
            // Subscribes to the PublishSubject, which leaves the load pending until onNext.
            vm.fetchDynamicData()
            vm.onStrInfoButtonClickedCallback()

            // The response arrives only after the tap, and the load must still end as loaded and
            // not loading.
            response.onNext(DynamicContestChatCardQuery.Data(contest(MatchStatus.UP_COMING, false, false, 10, 0, null)))
            assertEquals(true, vm.isDataLoaded.get())
            assertEquals(false, vm.dynamicDataLoading.get())
        } finally {
            RxJavaPlugins.reset()
            RxAndroidPlugins.reset()
        }
    }

    @Test
    fun cardNamesTheContestAndItsSidesFromTheMessage() {
        // A public FREE card is named Friendly contest whatever name the message gives, and shows
        // no prize pool.
        val friendly = card("public", "FREE", "ignored")
        assertEquals("Friendly contest", friendly.getContestName())
        assertFalse(friendly.getShouldShowPrizePool())
        // A name made only of blanks falls back to the word Contest.
        val unnamed = card("private", "PAID", " ")
        assertEquals("Contest", unnamed.getContestName())
        assertEquals("MI", unnamed.getTeam1Name())
        assertEquals("csk.png", unnamed.getTeam2Flag())
        // The round lock time is the card's start time read as UTC.
        assertEquals(1714572000000L, unnamed.getRoundLocktime().time)
    }
}
