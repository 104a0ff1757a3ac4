/*
 * Builds the display state of a contest card inside a chat thread. Static fields come from the
 * ChatContestCard, and live contest data comes from a query that is fetched only while the card is
 * attached and not already loaded or loading. Each result is pushed through contestData and merged
 * with the loading flag into one combined stream. Every bindable field maps that stream into text,
 * colours, drawables or visibility flags. The mutable matchStatus is shared by many of these
 * mappings, so it must be set before new data is emitted.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import app.ResourceProvider
import common.disposeSafely
import o.AmountFormatter
import o.CountDownTimerListener
import o.DateTimeHelper
import io.reactivex.Observable as ObservableResult
import o.Optional
import io.reactivex.subjects.BehaviorSubject as StateSubject
import io.reactivex.disposables.Disposable as StreamSubscription
import o.StyledSpan
import o.firstSquad
import o.secondSquad
import java.util.ArrayList
import java.util.Date
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Acts as one cell in the dynamic chat list. The callbacks passed in carry join, click,
 * long-press, double-tap and info-button events out to the owner, and queryObservable supplies the
 * network request for this card.
 */
class DynamicChatContestCardVM(
    val chatContestCard: ChatContestCard,
    private val onJoinRequest: (ChatContestCard) -> Unit,
    val onLeagueCardClicked: (ChatContestCard, MatchStatus) -> Unit,
    currentServerTime: Date,
    val resourceProvider: ResourceProvider,
    val queryObservable: (ChatContestCard) -> ObservableResult<DynamicContestChatCardQuery.Data>,
    val onLeagueCardLongClicked: (MotionEvent) -> Unit,
    val onLeagueCardDoubleTapped: (MotionEvent) -> Unit,
    val onStrInfoButtonClicked: (String, String) -> Unit
) : IDynamicChatCell {
    /**
     * Holds the latest query result wrapped in Optional. It starts as an empty Optional so the
     * combined stream can emit before any fetch finishes, and mappings check isEmpty() before
     * reading it.
     */
    var contestData = StateSubject.createDefault(Optional(null as DynamicContestChatCardQuery.Data?))
    /**
     * Has three states: null means no fetch has finished yet, true means the last fetch succeeded,
     * and false means it failed or was marked stale. The join button stays hidden while it is
     * null, and fetchDynamicData refetches unless it is true.
     */
    var isDataLoaded: RxObservableField<Boolean> = RxObservableField<Boolean>(defaultValue = null)
    /**
     * Set to true when a fetch subscribes and back to false when it succeeds or fails. Most
     * mappings read it as the first member of each pair.
     */
    var dynamicDataLoading: RxObservableField<Boolean> = RxObservableField(false)
    /**
     * Written as a side effect of winningAmountText's mapping, not computed from its own stream.
     */
    var hasUserWon = RxObservableField<Boolean>(false)
    /**
     * Pairs the latest loading flag with the latest data, so a change to either one re-runs every
     * mapping built on it. Because contestData has a default value, an emission does not have to
     * wait for the first fetch.
     */
    val contestDataObservable = ObservableResult.combineLatest(dynamicDataLoading.asObservable(), contestData) { loading, data -> Pair(loading, data) }
    /**
     * Updated only in updateData from the server match status. Mappings read this field rather
     * than the status inside the data they receive, which is why updateData sets it before
     * emitting.
     */
    var matchStatus: MatchStatus = MatchStatus.UNKNOWN__
    /**
     * Starts hidden. After that it stays hidden while loading or before any fetch has finished,
     * and is shown when the status is unknown or anything other than completed, under review or in
     * progress. For example, with status UP_COMING and loading false it is shown.
     */
    val joinButtonVisibility = RxObservableField<Boolean>(contestDataObservable.map {
        (dataLoading, data) ->
        return@map when {
            dataLoading || isDataLoaded.get() == null -> false
            !dataLoading && matchStatus == MatchStatus.UNKNOWN__ -> true
            !dataLoading && matchStatus != MatchStatus.COMPLETED && matchStatus != MatchStatus.WAITING_FOR_REVIEW && matchStatus != MatchStatus.IN_PROGRESS -> true
            else -> false

        }
    }.startWith(false))
    /**
     * Shows the "not joined" layout only for a finished or running match where data exists, the
     * user has no teams and no same-team refund is present. For example, IN_PROGRESS with an empty
     * myTeams and a null sameTeamRefund shows it.
     */
    val notJoinedLayoutVisibility = RxObservableField<Boolean>(contestDataObservable.map {
        (_, data) ->
        return@map when {
            !(matchStatus == MatchStatus.COMPLETED || matchStatus == MatchStatus.IN_PROGRESS || matchStatus == MatchStatus.WAITING_FOR_REVIEW) -> false
            data.isEmpty() -> false
            data.get().contest.myTeams != null &&
                    data.get().contest.myTeams!!.isNotEmpty() -> false
            data.get()?.contest?.sameTeamRefund == null -> true
            else -> false

        }
    }.startWith(false))
    /**
     * Shows the winnings layout only for a COMPLETED match where the user has at least one team
     * and no refund tag is present.
     */
    val winningLayoutVisibility = RxObservableField<Boolean>(contestDataObservable.map {
        (_, data) ->
        return@map when {
            data.isEmpty() -> false
            matchStatus == MatchStatus.COMPLETED && data.get().contest.myTeams != null &&
                    data.get().contest.myTeams!!.isNotEmpty() && data.get()?.contest?.sameTeamRefund?.refundTag == null -> true
            else -> false

        }
    }.startWith(false))
    /**
     * Mirrors winningLayoutVisibility, but for matches that are under review or in progress rather
     * than completed.
     */
    val joinedLayoutVisibility = RxObservableField<Boolean>(contestDataObservable.map {
        (_, data) ->
        return@map when {
            data.isEmpty() -> false
            (matchStatus == MatchStatus.WAITING_FOR_REVIEW || matchStatus == MatchStatus.IN_PROGRESS) && data.get().contest.myTeams != null &&
                    data.get().contest.myTeams!!.isNotEmpty() && data.get()?.contest?.sameTeamRefund?.refundTag == null -> true
            else -> false

        }
    }.startWith(false))

    /**
     * Greys out the text only when data exists and isJoinEnabled rejects the contest. Before data
     * arrives, the enabled colour is used.
     */
    val joinButtonTextColor = RxObservableField<Int>(contestDataObservable.map {
        (_, data) ->
        if (!data.isEmpty() && !isJoinEnabled(data.get().contest))
            resourceProvider.getColor(R.color.app_text_secondary_color)
        else
            resourceProvider.getColor(R.color.app_text_main_color)
    })
    /**
     * Follows the same rule as joinButtonTextColor, picking the disabled background or the green
     * one.
     */
    val joinButtonBackgroundResource = RxObservableField<Int>(contestDataObservable.map {
        (_, data) ->
        if (!data.isEmpty() && !isJoinEnabled(data.get().contest))
            R.drawable.app_secondary_button_disabled_background
        else
            R.drawable.app_green_button_background
    })
    /**
     * Prefers the server's start time. It falls back to parsing the card's start time as GMT when
     * there is no data or the server value is null.
     */
    val roundLockTimerDate = RxObservableField<Date>(contestDataObservable.map {
        (_, data) ->
        if (!data.isEmpty()) {
            data.get()?.contest?.match?.startTime ?: Date(
                    DateTimeHelper.parseGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", chatContestCard.match.startTime))
        }
        else
            Date(DateTimeHelper.parseGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", chatContestCard.match.startTime))
    })
    /**
     * Shows the same-team refund tag only when not loading and the server sent a refund tag.
     */
    val sameTeamTagVisibility = RxObservableField<Boolean>(contestDataObservable.map {
        when {
            it.first -> false
            it.second.isEmpty() -> false
            it.second.get()?.contest?.sameTeamRefund?.refundTag != null -> true
            else -> false
        }
    })
    /**
     * Gives the refund tag's label, or an empty string while loading, without data, without a tag
     * or with a null label.
     */
    val sameTeamRefundLabel = RxObservableField<String>(contestDataObservable.map {
        when {
            it.first -> return@map ""
            it.second.isEmpty() -> return@map ""
            it.second.get()?.contest?.sameTeamRefund?.refundTag != null -> return@map it.second.get()?.contest?.sameTeamRefund?.refundTag!!.label ?: ""
            else -> return@map ""
        }
    })
    /**
     * Works the same way as sameTeamRefundLabel but gives the tag's message, which is also the
     * text passed to the info-button callback.
     */
    val sameTeamRefundToolTipMessage = RxObservableField<String>(contestDataObservable.map {
        when {
            it.first -> return@map ""
            it.second.isEmpty() -> return@map ""
            it.second.get()?.contest?.sameTeamRefund?.refundTag != null -> return@map it.second.get()?.contest?.sameTeamRefund?.refundTag!!.message ?: ""
            else -> return@map ""
        }
    })
    /**
     * Depends only on the tag's showTooltip being non-null, and is hidden while loading or without
     * data.
     */
    val shouldShowStrTooltip = RxObservableField<Boolean>(contestDataObservable.map {
        when {
            it.first -> false
            it.second.isEmpty() -> false
            it?.second?.get()?.contest?.sameTeamRefund?.refundTag?.showTooltip != null -> true
            else -> false
        }
    })
    /**
     * Hidden while loading. Without data or a server status, it falls back to whether the locally
     * computed deadline has not yet passed.
     */
    val countDownTimerVisibility = RxObservableField<Boolean>(contestDataObservable.map {
        (dataLoading, data) ->
        return@map when {
            dataLoading -> false
            !data.isEmpty() && data.get()?.contest?.match?.status != null -> {
                // With a known match status only upcoming matches show the timer
                val matchState = data.get()?.contest?.match?.status
                matchState == MatchStatus.UP_COMING || matchState == MatchStatus.NOT_STARTED
            }
            else -> isDeadlinePassed.get() == false
        }
    })
    /**
     * Returns a status label only for in-progress, under review, completed and abandoned. Any
     * other status breaks out of let and reaches the empty-string return below.
     */
    val matchStatusText = RxObservableField<String>(contestDataObservable.map {
        if (!it.second.isEmpty()) {
            it?.second?.get()?.contest?.match?.status?.let {
                when (it) {
                    MatchStatus.IN_PROGRESS -> return@map resourceProvider.getString(R.string.strings_matchstatus_in_progress)
                    MatchStatus.WAITING_FOR_REVIEW -> return@map resourceProvider.getString(R.string.strings_matchstatus_review)
                    MatchStatus.COMPLETED -> return@map resourceProvider.getString(R.string.strings_matchstatus_completed)
                    MatchStatus.ABANDONED -> return@map resourceProvider.getString(R.string.strings_matchstatus_cancelled)
                    else -> return@let
                }
            }
        }
        return@map ""
    })
    /**
     * Maps the server status to a colour resource and resolves it through resourceProvider. When
     * there is no data or no status, the same fixed id used for upcoming matches is the fallback.
     */
    val matchStatusColor = RxObservableField<Int>(contestDataObservable.map {
        return@map if (!it.second.isEmpty()) {
            it?.second?.get()?.contest?.match?.status?.let {
                when (it) {
                    MatchStatus.UP_COMING, MatchStatus.IN_PROGRESS, MatchStatus.NOT_STARTED -> 2131099882
                    MatchStatus.WAITING_FOR_REVIEW -> 2131099885
                    MatchStatus.COMPLETED -> R.color.app_green_color
                    MatchStatus.ABANDONED -> R.color.app_error_color
                    else -> R.color.app_text_main_color
                }.let { color -> resourceProvider.getColor(color) }
            } ?: resourceProvider.getColor(2131099882)
        } else
            resourceProvider.getColor(2131099882)
    })

    /**
     * Prefers the server prize text and falls back to the card's display text. startWith gives the
     * view the card value before the combined stream first emits.
     */
    val prizePoolText: RxObservableField<String> = RxObservableField(contestDataObservable.map {
        (_, data) ->
        if (!data.isEmpty()) {
            data.get()?.contest?.prizeDisplayText?.let { return@map it }
        }
        chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""
    }.startWith(chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText
            ?: ""))
    /**
     * Shown only after loading ends and the server supplied prize text. The card fallback text
     * alone does not make it visible.
     */
    val prizePoolTextVisibility: RxObservableField<Boolean> = RxObservableField(contestDataObservable.map {
        (dataLoading, data) ->
        when {
            dataLoading -> false
            else -> {
                data.get()?.contest?.prizeDisplayText != null
            }
        }
    })
    /**
     * Shows the loading placeholder while fetching, except for public free contests, where the
     * prize pool is not shown at all (see getShouldShowPrizePool).
     */
    val prizePoolShellLoadingVisibility: RxObservableField<Boolean> = RxObservableField(contestDataObservable.map {
        (dataLoading, _) ->
        if (isPublicFreeContest())
            false
        else
            dataLoading
    })

    /**
     * Forwards a join request only when the card has an invite code, and returns Unit explicitly
     * so the value is a () -> Unit for binding.
     */
    val onDynamicJoinButtonClicked = {
        chatContestCard.match.contestCardMetaInfo.inviteCode?.let {
            onJoinRequest(chatContestCard)
        }
        Unit
    }

    /**
     * Uses the server tour name when it is non-empty, otherwise the card's tour name, or an empty
     * string.
     */
    val tourName = RxObservableField<String>(contestDataObservable.map {
        if (!it.second.isEmpty() && it.second.get().contest.tour.name.isNotEmpty())
            it.second.get().contest.tour.name
        else
            chatContestCard.match.tour.tourName ?: ""
    })

    /**
     * The subscription of the current fetch. fetchData disposes it before starting a new one, so
     * only one request updates the card at a time.
     */
    private var disposable: StreamSubscription? = null
    /**
     * Kept separate from disposable so an info tap does not cancel a fetch in progress.
     */
    private var strInfoDisposable: StreamSubscription? = null
    /**
     * Toggled by onAttached and onDetached; markDataAsStale refetches only while this is true.
     */
    private var isViewAttached: Boolean = false


    /**
     * Sets matchStatus before calling onNext, because the mappings triggered by onNext read
     * matchStatus and would otherwise see the previous status next to the new data.
     */
    fun updateData(data: DynamicContestChatCardQuery.Data) {
        // Clears the loading flag here too, so data pushed in directly, outside fetchData, still
        // ends the loading state.
        dynamicDataLoading.set(false)
        matchStatus = data.contest.match.status
        contestData.onNext(Optional(data))
    }

    fun onStrInfoButtonClickedCallback() {
        strInfoDisposable?.disposeSafely()
        // This uses its own subscription, so a running fetch is left alone. combineLatest replays
        // the current state and only that first value is taken, so the callback fires at most once
        // per tap, right away if data exists.
        strInfoDisposable = contestDataObservable.take(1).subscribe({ pair ->
            if (!pair.second.isEmpty()) {
                // The data is read once from the replayed state at tap time, so later updates do
                // not change this call.
                val data = pair.second.get()
                // A missing contest id is passed as an empty string rather than skipping the
                // callback.
                val contestId = data?.contest?.id ?: ""
                onStrInfoButtonClicked(contestId, data?.contest?.sameTeamRefund?.refundTag?.message
                        ?: "")
            }
        }, { })
    }


    /**
     * Joining is possible only before the match starts. A user who has already joined needs a
     * multi-entry contest, a free spot and room under the team limit, while a new user needs only
     * a free spot. For example, a contest of size 10 with currentSize 10 is full, so join is
     * disabled.
     */
    fun isJoinEnabled(data: DynamicContestChatCardQuery.Contest): Boolean {

        return when (data.match.status) {
            MatchStatus.NOT_STARTED, MatchStatus.UP_COMING -> {
                if (data.hasJoined) (data.isMultipleEntry && !isContestFull(data) && isMultipleJoinAllowed(data)) else !isContestFull(data)
            }
            else -> false
        }
    }

    fun isContestFull(data: DynamicContestChatCardQuery.Contest): Boolean {
        // Uses >= so a current size above the contest size also counts as full.
        return data.currentSize >= data.contestSize
    }

    fun isMultipleJoinAllowed(data: DynamicContestChatCardQuery.Contest): Boolean {
        // A missing team limit is treated as 1 and missing teams as 0. For example, with a limit
        // of 3 and 2 teams it returns true; with no limit and 1 team it returns false.
        val maxAllowedTeams = data.maxAllowedTeams?.toInt() ?: 1
        val myTeamCount = data.myTeams?.size ?: 0
        return maxAllowedTeams > myTeamCount
    }


    private fun isPromotionAvailable(contestData: DynamicContestChatCardQuery.Contest): Boolean {
        // A promotion exists only when an effective fee is present and lower than the list fee.
        // For example, an effective fee of 40 against an entry fee of 50 returns true.
        return contestData.effectiveEntryFee != null && contestData.effectiveEntryFee.amount < contestData.entryFee.amount
    }

    private fun hasUserJoinedContest(contestData: DynamicContestChatCardQuery.Contest): Boolean {
        // A null team list counts as not joined.
        return (contestData.myTeams?.size ?: 0) > 0
    }

    private fun isMoreTeamAllowedToJoin(contestData: DynamicContestChatCardQuery.Contest): Boolean {
        // The same team limit as isMultipleJoinAllowed applies, with one team assumed when no
        // limit is given.
        return contestData.isMultipleEntry && isMultipleJoinAllowed(contestData)
    }

    /**
     * Reads the fee from the server data, unlike getEntryFee, which formats the card's display
     * text.
     */
    fun getJoinAmt(data: DynamicContestChatCardQuery.Data): Double {
        return data.contest.entryFee.amount
    }

    fun isPracticeContest(data: DynamicContestChatCardQuery.Data): Boolean {
        // Combines the server's category with the card's type. The type check is an exact,
        // case-sensitive string match.
        return data.contest.contestCategory == ContestCategory.FREE && isPublicContest()
    }

    /**
     * Compares against lowercase "public", while isFreeContest compares against uppercase "FREE".
     * Both are exact matches on the card's meta info.
     */
    fun isPublicContest(): Boolean = chatContestCard.match.contestCardMetaInfo.type == "public"
    fun isFreeContest(): Boolean = chatContestCard.match.contestCardMetaInfo.category == "FREE"
    fun isPublicFreeContest(): Boolean = isPublicContest() && isFreeContest()

    fun getSlugName(): String = chatContestCard.match.sportDisplayName

    fun getTeam1Name(): String {
        // Returns an empty string when the squad list has no first squad; the other team getters
        // below do the same.
        return chatContestCard.match.squadList.firstSquad()?.shortTeamName ?: ""
    }

    fun getTeam2Name(): String {
        return chatContestCard.match.squadList.secondSquad()?.shortTeamName ?: ""
    }

    fun getTeam1Flag(): String {
        return chatContestCard.match.squadList.firstSquad()?.flag ?: ""
    }

    fun getTeam2Flag(): String {
        return chatContestCard.match.squadList.secondSquad()?.flag ?: ""
    }

    fun getContestName(): String {
        // Public free contests always show the friendly-mode string. Otherwise a null or blank
        // contest name is replaced by the unnamed-contest string.
        return if (isPublicFreeContest()) resourceProvider.getString(R.string.strings_home_friendly_mode)
        else {
            chatContestCard.match.contestCardMetaInfo.contestName.let {
                if (it.isNullOrBlank()) resourceProvider.getString(R.string.strings_unnamed_contest) else it
            }
        }
    }

    fun getShouldShowPrizePool(): Boolean {
        return !isPublicFreeContest()
    }

    /**
     * Parses only the card's start time and ignores server data. It is also used to seed
     * isDeadlinePassed at construction.
     */
    fun getRoundLocktime(): Date =
            Date(DateTimeHelper.parseGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", chatContestCard.match.startTime))

    fun getPrizePoolLabel(): String {
        // Flexible contests label the prize as an upper limit instead of a fixed pool.
        return if (chatContestCard.match.contestCardMetaInfo.isFlexible)
            resourceProvider.getString(R.string.strings_prize_upto)
        else
            resourceProvider.getString(R.string.strings_prize_pool)
    }

    fun getPrizePoolDisplayText(): String = chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText
            ?: ""

    private fun getEntryFee(): String {
        // Builds the entry label followed by the formatted fee display text taken from the card,
        // not from the server.
        return resourceProvider.getString(R.string.strings_entry) + AmountFormatter.formatAmountText(chatContestCard.match.contestCardMetaInfo.entryFeeDisplayText)
    }

    /**
     * Shows the discounted string when a promotion is available and an effective fee is given,
     * coloured by whether join is enabled. Otherwise it shows the plain entry fee, with a
     * non-empty prefix appended in parentheses, such as "<entry fee> (<view invoice>)".
     */
    private fun getJoinButtonName(contestData: DynamicContestChatCardQuery.Contest, effectiveEntryFee: DynamicContestChatCardQuery.EffectiveEntryFee?, prefix: String = ""): CharSequence {
        return if (isPromotionAvailable(contestData) && effectiveEntryFee != null) {
            val color = if (isJoinEnabled(contestData)) R.color.app_text_main_color else R.color.app_text_secondary_color
            getDiscountedJoinString(prefix, effectiveEntryFee.amount, color, false, resourceProvider, contestData.entryFee.amount)
        } else {
            if (prefix.isNotEmpty()) "${getEntryFee()} ($prefix)" else getEntryFee()
        }

    }

    /**
     * Adds one styled span for the well-tried message to the caller's list and applies every span
     * in that list to the label.
     */
    private fun wellTriedText(list: ArrayList<StyledSpan>): CharSequence {
        val joinButtonName = resourceProvider.getString(R.string.strings_well_tried)
        val label = joinButtonName
        val colorPrice = 2131099896
        list.add(StyledSpan(joinButtonName, label, null, 2131886102, colorPrice, false, false))
        return resourceProvider.applyDecorations(label, list)
    }

    /**
     * Builds the winner label with the be-winner text as the span's detail and the green colour.
     */
    private fun youWinnerText(list: ArrayList<StyledSpan>): CharSequence {
        val joinButtonName = resourceProvider.getString(R.string.strings_you_winner)
        val creditInfo = resourceProvider.getString(R.string.strings_be_winner)
        val label = joinButtonName
        val labelDetails = creditInfo
        val typefaceDetails = 2131886094
        val colorPrice = R.color.app_green_color
        list.add(StyledSpan(label, labelDetails, null, typefaceDetails, colorPrice, false, false))
        return resourceProvider.applyDecorations(label, list)
    }

    /**
     * Formats the amount once and uses it both inside the won string and as the span detail, so
     * the styled part matches the text.
     */
    private fun youWonText(amount: Double, list: ArrayList<StyledSpan>): CharSequence {
        val formattedEntryFee = AmountFormatter.formatAmount(amount)
        val joinButtonName = resourceProvider.getString(R.string.strings_you_won, formattedEntryFee)
        val label = joinButtonName
        val labelDetails = formattedEntryFee
        val typefaceDetails = 2131886094
        val colorPrice = R.color.app_green_color
        list.add(StyledSpan(label, labelDetails, null, typefaceDetails, colorPrice, false, false))
        return resourceProvider.applyDecorations(label, list)
    }

    /**
     * Picks the join-for-cost string with or without the prefix, based on whether the prefix is
     * null or empty. getJoinButtonName passes false for isToolTipValid, so that path always uses
     * the second typeface id.
     */
    private fun getDiscountedJoinString(prefix: String? = null, price: Double, prefixColor: Int, isToolTipValid: Boolean, provider: ResourceProvider, defaultPrice: Double): CharSequence {
        val actualPrice = AmountFormatter.formatAmount(price)
        val effectivePrice = AmountFormatter.formatAmount(defaultPrice)
        val currentPrice: String
        if (prefix.isNullOrEmpty())
            currentPrice = provider.getString(R.string.strings_join_now_for_cost, actualPrice, effectivePrice)
        else
            currentPrice = provider.getString(R.string.strings_join_now_for_cost_or_prefix, actualPrice, effectivePrice, prefix)
        val listOfSpannables = mutableListOf<StyledSpan>()
        val typeface = if (isToolTipValid) 2131886094 else 2131886102
        listOfSpannables.add(StyledSpan(currentPrice, effectivePrice, null, typeface, prefixColor, false, true))
        return provider.applyDecorations(currentPrice, listOfSpannables)
    }

    /**
     * Skips the fetch while one is running or after a success. A failed or stale load, with
     * isDataLoaded false, is fetched again.
     */
    override fun fetchDynamicData() {
        if (dynamicDataLoading.get() != true && isDataLoaded.get() != true)
            fetchData()
    }

    private fun fetchData() {
        // Disposes any previous request first, so a stale response cannot overwrite newer data.
        disposable?.disposeSafely()
        // The request subscribes on the io scheduler and results are observed on the main thread.
        // doOnSubscribe raises the loading flag as soon as the request starts.
        disposable = queryObservable(chatContestCard)
                .doOnSubscribe { dynamicDataLoading.set(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // On success, updateData emits the data before isDataLoaded becomes true. On
                    // error the data is left unchanged and only the flags are reset.
                    updateData(it)
                    isDataLoaded.set(true)
                    dynamicDataLoading.set(false)
                }, {
                    isDataLoaded.set(false)
                    dynamicDataLoading.set(false)
                })
    }

    /**
     * When the countdown finishes, the deadline is marked as passed, which
     * countDownTimerVisibility reads in its fallback branch.
     */
    val countDowntimerListener = object : CountDownTimerListener {
        override fun onTimerCompleted(date: Date) {
            isDeadlinePassed.set(true)
        }
    }
    /**
     * Shows the plain join string until data exists. After that the text depends on matchStatus
     * and the user's teams, including invoice and join-another variants.
     */
    val joinButtonText = RxObservableField<CharSequence>(contestDataObservable.map {
        if (it.second.isEmpty()) {
            return@map resourceProvider.getString(R.string.strings_join)
        }
        val contest = it.second.get().contest
        val hasUserJoined = hasUserJoinedContest(contest)
        // Another team is allowed only under the team limit (default 1) and with a free spot.
        val isMoreTeamAllowed = isMoreTeamAllowedToJoin(contest) && !isContestFull(contest)
        return@map when (matchStatus) {
            // For an abandoned match, a user with teams gets the fee text with the view-invoice
            // prefix, and other users get the plain fee text.
            MatchStatus.ABANDONED ->
                if (hasUserJoined) {
                    getJoinButtonName(contest, contest.effectiveEntryFee, resourceProvider.getString(R.string.strings_view_invoice))
                } else {
                    getJoinButtonName(contest, contest.effectiveEntryFee)
                }
            MatchStatus.COMPLETED, MatchStatus.WAITING_FOR_REVIEW, MatchStatus.IN_PROGRESS ->
                if (hasUserJoined) {
                    getJoinButtonName(contest, contest.effectiveEntryFee, resourceProvider.getString(R.string.strings_view_invoice))
                } else {
                    // Users who did not join a started or finished match get a prompt text instead
                    // of a fee.
                    resourceProvider.getString(R.string.strings_help_others_by_making_predictions_on_chat)
                }
            // For a match that has not started, or whose status is unknown, there are three cases.
            // A joined user with no room for another team sees the fee with view invoice, and a
            // joined user with room sees the join-another variant. A new user sees either contest
            // full or the fee.
            MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ -> {
                when {
                    hasUserJoined && isMoreTeamAllowed.not() -> "${getEntryFee()} (${resourceProvider.getString(R.string.strings_view_invoice)})"
                    hasUserJoined && isMoreTeamAllowed -> getJoinButtonName(contest, contest.effectiveEntryFee, resourceProvider.getString(R.string.strings_join_another))
                    else -> {
                        if (isContestFull(contest)) "${getEntryFee()} (${resourceProvider.getString(R.string.strings_contest_full)})"
                        else getJoinButtonName(contest, contest.effectiveEntryFee)
                    }
                }
            }
        }
    })

    /**
     * Shown only for a completed match where the user entered more than one team.
     */
    val showHighestRankLabel = RxObservableField<Boolean>(contestDataObservable.map {
        if (it.second.isEmpty()) {
            return@map false
        }
        val contest = it.second.get().contest
        return@map when (matchStatus) {
            MatchStatus.COMPLETED -> {
                contest.myTeams?.let {
                    it.isNotEmpty() && it.size > 1
                } ?: false
            }
            else -> false
        }
    })
    /**
     * Uses the first team in myTeams. With more than one team, the team id is appended: rank 3, id
     * 12 and two teams give "#3 (T12)". A single team gives "#3", and a missing rank gives "#".
     */
    val winningRank = RxObservableField<CharSequence>(contestDataObservable.map {
        if (it.second.isEmpty()) {
            return@map ""
        }
        val contest = it.second.get().contest
        when (matchStatus) {
            MatchStatus.COMPLETED -> {
                contest.myTeams?.let {
                    if (it.isNotEmpty()) {
                        val rank = it[0].fragments.contestTeams.rank?.run { toString() } ?: ""
                        val teamNum = it[0].fragments.contestTeams.id
                        return@map if (it.size > 1) "#$rank (T${teamNum})" else "#$rank"
                    } else {
                        return@let ""

                    }
                } ?: ""
            }
            else -> ""
        }
    })
    /**
     * Sums the winnings of all of the user's teams, counting a null amount as 0, and notes whether
     * any team holds rank 1. A sum above 0 wins over the rank flag: teams winning 50 and nothing
     * produce the you-won text for 50, and a rank-1 team with 0 winnings produces the winner text.
     */
    val winningAmountText = RxObservableField<CharSequence>(contestDataObservable.map {
        if (it.second.isEmpty()) {
            return@map ""
        }
        val contest = it.second.get().contest
        return@map when (matchStatus) {
            MatchStatus.COMPLETED -> {
                contest.myTeams?.let {
                    if (it.isNotEmpty()) {
                        var winningAmount = 0.0
                        var rank = false
                        it.forEach {
                            winningAmount += it.fragments.contestTeams.winningAmount?.amount ?: 0.0
                            // The elvis operator binds tighter than ==, so a missing rank becomes
                            // 0 before the comparison with 1.
                            if (it.fragments.contestTeams.rank?.run { toInt() } ?: 0 == 1)
                                rank = true
                        }
                        val list = arrayListOf<StyledSpan>()
                        return@let when {
                            winningAmount > 0.0 -> {
                                // Each branch also sets hasUserWon, so the flag follows the latest
                                // emission of this mapping.
                                hasUserWon.set(true)
                                youWonText(winningAmount, list)
                            }

                            rank -> {
                                hasUserWon.set(true)
                                youWinnerText(list)
                            }

                            else -> {
                                hasUserWon.set(false)
                                wellTriedText(list)
                            }
                        }
                    } else {
                        return@let ""
                    }
                } ?: ""
            }
            else -> ""
        }
    })

    /**
     * Seeded once from the card's start time against the server time given at construction. For
     * example, a start earlier than that time makes it true. Afterwards only the countdown
     * listener changes it.
     */
    val isDeadlinePassed = RxObservableField<Boolean>(getRoundLocktime().before(currentServerTime))
    /**
     * Shows the filled-spots label in the centre only for completed, in-progress or under-review
     * matches, and an empty string otherwise.
     */
    val tvLabelCentre = RxObservableField<String>(contestDataObservable.map {
        when {
            !it.second.isEmpty() -> it?.second?.get()?.contest?.match?.status?.let {
                when (it) {
                    MatchStatus.COMPLETED, MatchStatus.IN_PROGRESS, MatchStatus.WAITING_FOR_REVIEW -> return@map resourceProvider.getString(R.string.strings_filled_spots)
                    else -> {}
                }
                ""
            } ?: ""
            else -> ""
        }
    }.startWith(""))
    /**
     * For finished or running matches, the end label switches to a fixed string resource. In every
     * other case, including before data arrives, it shows the filled-spots label.
     */
    val tvLabelEnd = RxObservableField<String>(contestDataObservable.map {
        when {
            !it.second.isEmpty() -> it?.second?.get()?.contest?.match?.status?.let {
                when (it) {
                    MatchStatus.COMPLETED, MatchStatus.IN_PROGRESS, MatchStatus.WAITING_FOR_REVIEW -> return@map resourceProvider.getString(2131886617)
                    else -> {}
                }
                resourceProvider.getString(R.string.strings_filled_spots)
            } ?: resourceProvider.getString(R.string.strings_filled_spots)
            else -> resourceProvider.getString(R.string.strings_filled_spots)
        }
    }.startWith(resourceProvider.getString(R.string.strings_filled_spots)))

    /**
     * Shows the card's contest size in the centre only for finished or running matches.
     */
    val tvCentreTextValue = RxObservableField<String>(contestDataObservable.map {
        when {
            !it.second.isEmpty() -> it?.second?.get()?.contest?.match?.status?.let {
                when (it) {
                    MatchStatus.COMPLETED, MatchStatus.IN_PROGRESS, MatchStatus.WAITING_FOR_REVIEW -> return@map AmountFormatter.formatAmountText(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
                    else -> {}
                }
                ""
            } ?: ""
            else -> ""
        }
    }.startWith(""))

    /**
     * For finished or running matches it shows the card's entry fee prefixed with the rupee sign.
     * Otherwise it shows the card's contest size, which is also the starting value.
     */
    val tvEndTextValue = RxObservableField<String>(contestDataObservable.map {
        when {
            !it.second.isEmpty() -> it?.second?.get()?.contest?.match?.status?.let {
                when (it) {
                    MatchStatus.COMPLETED, MatchStatus.IN_PROGRESS, MatchStatus.WAITING_FOR_REVIEW -> return@map "₹${AmountFormatter.formatAmountText(chatContestCard.match.contestCardMetaInfo.entryFee.toString())}"
                    else -> {}
                }
                AmountFormatter.formatAmountText(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
            } ?: AmountFormatter.formatAmountText(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
            else -> AmountFormatter.formatAmountText(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
        }
    }.startWith(AmountFormatter.formatAmountText(chatContestCard.match.contestCardMetaInfo.contestSize.toString())))

    /**
     * Picks the multi-entry icon from the server's isMultipleEntry. Without data, the single-entry
     * icon is used.
     */
    val contestEntrySizeIcon = RxObservableField<Int>(contestDataObservable.map {
        when {
            !it.second.isEmpty() -> {
                val isMultiEntryAllowed = (it.second.get()?.contest?.isMultipleEntry == true)
                return@map if (isMultiEntryAllowed)
                    R.drawable.ic_multi_entry
                else {
                    R.drawable.ic_single_entry_icon
                }
            }
            else -> {
                chatContestCard.match.contestCardMetaInfo.isFlexible
                R.drawable.ic_single_entry_icon
            }
        }
    })

    /**
     * Uses the server's isMultipleEntry when data exists. Before that it falls back to the card's
     * isFlexible flag.
     */
    val contestEntryText = RxObservableField<String>(contestDataObservable.map {
        when {

            !it.second.isEmpty() -> {
                val isMultiEntryAllowed = (it.second.get()?.contest?.isMultipleEntry == true)
                if (isMultiEntryAllowed)
                    resourceProvider.getString(R.string.strings_multi)
                else {
                    resourceProvider.getString(R.string.strings_single)
                }
            }

            else -> {
                val isMultiEntry = chatContestCard.match.contestCardMetaInfo.isFlexible
                if (isMultiEntry)
                    resourceProvider.getString(R.string.strings_multi)
                else {
                    resourceProvider.getString(R.string.strings_single)
                }
            }
        }
    })
    /**
     * Forwards raw touch events to the owner's callbacks. A single click passes the card together
     * with the current matchStatus instead of the event.
     */
    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onLeagueCardLongClicked(event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onLeagueCardDoubleTapped(event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            onLeagueCardClicked(chatContestCard, matchStatus)
        }

    }

    /**
     * Clears the loaded flag so the next fetchDynamicData call fetches again, and fetches right
     * away if the view is currently attached.
     */
    fun markDataAsStale() {
        isDataLoaded.set(false)
        if (isViewAttached)
            fetchData()
    }

    override fun isAttached(): Boolean {
        return isViewAttached
    }

    override fun onAttached() {
        isViewAttached = true
    }

    override fun onDetached() {
        isViewAttached = false
    }
}
