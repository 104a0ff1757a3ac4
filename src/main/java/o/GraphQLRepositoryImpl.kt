/*
 * Turns app requests into generated Apollo GraphQL operations and returns each one as an RxJava
 * Observable. Every method follows the same path: it builds an operation from its arguments, gets
 * a communicator through getCommunicator, and calls query, mutate or prefetchQuery. Nullable
 * arguments are wrapped with Input.optional, which leaves a null out of the variables. Some
 * methods emit only the response data, while others return the whole Response so callers can
 * inspect errors. Offers, home upcoming matches, the home carousel and tour pills go through
 * getGraphQlQuery, which times each one and reports it through a lazily created tracker and Gson;
 * the other prefetch calls are not tracked.
 */
package o

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.HomeMyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.app.dream11.core.service.graphql.api.MatchDataQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.TourPillsQuery
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.profile.FetchCreatorTypeQuery
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.core.service.graphql.api.profile.UserAffinityQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.HomeUpcomingMatchesQueryExperiments
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.NewEvents
import com.app.dream11.model.SendOtpRequest
import com.app.dream11.integration.EventTracker
import shared.Device
import com.google.gson.Gson
import io.reactivex.Observable
import org.json.JSONArray

/**
 * Implements the CallbackHandler operations, so every public method is an override. All network
 * traffic goes through graphqlClient. The device is read only by phonebookSyncV2, which uses it to
 * encrypt the contact list. Each call builds a fresh operation and a fresh communicator, so the
 * only state the class keeps is its two lazy fields.
 */
class GraphQLRepositoryImpl(private val graphqlClient: GraphQLClient, private val device: Device) :
    CallbackHandler {

    /**
     * Asks graphqlClient for a communicator on every call and passes an empty configuration block,
     * so no option is set here and nothing is reused between requests. Every method below calls
     * this helper before it calls query, mutate or prefetchQuery.
     */
    private fun getCommunicator(): GraphQLCommunicator {
        return graphqlClient.createCommunicator { }
    }

    /**
     * The app's tracker, read from the registry on the first tracked query.
     */
    private val analyticsTracker : TrackerFeature by lazy { FeatureRegistry.getInstance().tracker }
    /**
     * Created on first use by getGraphQlQuery. That method serialises the whole query object with
     * it to record the variables string in analytics.
     */
    private val gson by lazy { Gson() }

    /**
     * Builds one in-house "PrefetchCall" event holding the query name, status, serialised
     * variables and elapsed time. The duration is taken when this runs: a startTime of 1000 and a
     * current time of 1250 record 250 milliseconds. The first call triggers the lazy lookup of
     * analyticsTracker from the registry.
     */
    private fun trackQuery(startTime: Long, queryName: String, variables: String, status: String) {
        analyticsTracker.trackEvent(NewEvents("PrefetchCall").also {
            it.addProperty("query", queryName)
            it.addProperty("duration", System.currentTimeMillis() - startTime)
            it.addProperty("status", status)
            it.addProperty("variables", variables)
        }, EventTracker.IN_HOUSE)
    }

    /**
     * Emits only the response data and drops the errors and other Response fields. Every method
     * whose return type is a bare Data, not a Response, uses the same map step.
     */
    override fun getMe(): Observable<MeQuery.Data> {
        return getCommunicator().query(MeQuery())
                .map { it.data }
    }

    override fun fetchMatchInfoFromTourId(site: String, tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data> {
        return getCommunicator().query(FetchMatchInfoFromTourIdQuery(site, tourId))
                .map { it.data }
    }

    /**
     * The fourth query argument is fixed to false whatever the caller passes, so only showGLLIve
     * is under caller control. A non-null Boolean is always sent. The whole Response is returned,
     * so callers can read GraphQL errors as well as data.
     */
    override fun getMatchData(siteId: String,
                                    matchId: Int,
                                    tourId: Int,
                                    showGLLIve: Boolean): Observable<Response<MatchDataQuery.Data>> {
        return getCommunicator().query(MatchDataQuery(siteId, matchId, tourId, false, Input.optional(showGLLIve)))

    }

    /**
     * The query takes matchId before userContestId, the reverse of this method's parameter order.
     * Both are Int, so swapping them here would compile and silently send each ID to the wrong
     * field.
     */
    override fun getContestShare(siteId: String, userContestId: Int, matchId: Int, contestId: String): Observable<Response<ContestShareQuery.Data>> {
        return getCommunicator().query(ContestShareQuery(siteId, matchId, userContestId, contestId))
    }

    /**
     * Uses the same argument order as getContestShare, with matchId before userContestId, but
     * emits only the data.
     */
    override fun getDynamicContestChatCard(siteId: String, userContestId: Int, matchId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data> {
        return getCommunicator().query(DynamicContestChatCardQuery(siteId, matchId, userContestId, contestId)).map { it.data }
    }

    /**
     * snapshotId is non-null, so wrapping it in Input.optional still sends it on every call.
     */
    override fun getDynamicTeamShareChatCard(site: String, matchId: Int, snapshotId: String): Observable<DynamicTeamShareChatCardQuery.Data> {
        return getCommunicator().query(DynamicTeamShareChatCardQuery(site,
                matchId,
                Input.optional(snapshotId)))
                .map { it.data }
    }

    override fun canCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data> {
        return getCommunicator().query(CanCreateRecurringContestsQuery(groupId))
                .map { it.data }
    }


    override fun isUserBannedFromChat(matchId: Int): Observable<IsUserBannedFromChatQuery.Data> {
        return getCommunicator().query(IsUserBannedFromChatQuery(matchId))
                .map { it.data }
    }

    /**
     * Unlike most chat queries here, this returns the full Response, so the caller sees errors
     * alongside the auth parameters.
     */
    override fun getChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> {
        return getCommunicator().query(ChatAuthParamsQuery())
    }

    /**
     * The five PromotionFilter fields map in order to the query's five optional inputs. A null
     * field is left out of the variables.
     */
    override fun getMyPromotions(site: String, arguments: PromotionFilter, utmParams: BannerUtmParams?): Observable<Response<MyPromotionsQuery.Data>> {
        val myPromotionsQuery = MyPromotionsQuery(site, Input.optional(arguments.first),
                Input.optional(arguments.second),
                Input.optional(arguments.third),
                Input.optional(arguments.fourth),
                Input.optional(arguments.fifth))

        // With UTM params, a six-argument query carrying them is built and sent. Otherwise the
        // five-argument myPromotionsQuery above is sent with no UTM input. For example, utmParams
        // = null sends only the filter values.
        return getCommunicator().query(if (utmParams != null) {
            MyPromotionsQuery(site, Input.optional(arguments.first),
                    Input.optional(arguments.second),
                    Input.optional(arguments.third),
                    Input.optional(arguments.fourth),
                    Input.optional(arguments.fifth),
                    Input.optional(utmParams))
        } else myPromotionsQuery)
    }

    /**
     * Follow and unfollow both take the user's guuid string and return the whole Response, so the
     * caller can check for errors.
     */
    override fun follow(guuid: String): Observable<Response<FollowMutation.Data>> {
        return getCommunicator().mutate(FollowMutation(guuid))
    }

    override fun unfollow(guuid: String): Observable<Response<UnFollowMutation.Data>> {
        return getCommunicator().mutate(UnFollowMutation(guuid))
    }

    override fun exitChannel(guid: String): Observable<Response<ExitChannelMutation.Data>> {
        return getCommunicator().mutate(ExitChannelMutation(guid))
    }

    /**
     * The numbers are sent unencrypted as a list input. An empty list is still sent, because
     * Input.optional omits only null.
     */
    override fun phonebookSync(phoneNumbers: MutableList<String>): Observable<Response<PhonebookSyncMutation.Data>> {
        return getCommunicator().mutate(PhonebookSyncMutation(Input.optional(phoneNumbers)))
    }

    /**
     * Sends the contacts encrypted rather than as a list. The numbers become one JSON array
     * string, for example ["111","222"], and device.encrypt turns that into a single string
     * argument.
     */
    override fun phonebookSyncV2(phoneNumbers: MutableList<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>> {
        // If encrypt returns null, orEmpty substitutes an empty string and the mutation is still
        // sent. Every newline is then removed, so the argument reaches the mutation as one line.
        return device.encrypt(JSONArray(phoneNumbers).toString()).orEmpty()
                .replace("\n", "").run {
                    getCommunicator().mutate(PhoneBookSyncV2Mutation(this))
                }
    }

    /**
     * Returns the whole Response. The entity type is the query's only, required argument.
     */
    override fun getReportAbuseReasons(entitytType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> {
        return getCommunicator().query(GetReportAbuseReasonsQuery(entitytType))
    }

    /**
     * section and screenEnum are both non-null, so both inputs are always sent.
     */
    override fun getRecommendedProfile(section: Int, screenEnum: ScreenEnum): Observable<GetRecommendedProfileQuery.Data> {
        return getCommunicator().query(GetRecommendedProfileQuery(Input.optional(section), Input.optional(screenEnum))).map { it.data }
    }

    /**
     * Only mobileNum is a required argument. wlsSlug and appInfoBuilder are wrapped, so a null
     * value of either is left out of the request.
     */
    override fun verifyMobileSendOtp(req: GetOtpRequest): Observable<VerifyMobileSendOTPMutation.Data> {
        return getCommunicator().mutate(VerifyMobileSendOTPMutation(req.mobileNum, Input.optional(req.wlsSlug), Input.optional(req.appInfoBuilder)))
                .map { it.data }
    }

    /**
     * mobileNum and otp are required. Only the app info is optional.
     */
    override fun verifyMobileValidateOtp(req: SendOtpRequest): Observable<VerifyMobileValidateOTPMutation.Data> {
        return getCommunicator().mutate(VerifyMobileValidateOTPMutation(req.mobileNum, req.otp, Input.optional(req.appInfoBuilder)))
                .map { it.data }
    }

    /**
     * Only the request's appInfoBuilder is sent. No other field of the request reaches the
     * mutation.
     */
    override fun logoutFromAllDevices(req: LogoutRequest): Observable<LogoutFromAllDevicesMutation.Data> {
        return getCommunicator().mutate(LogoutFromAllDevicesMutation(Input.optional(req.appInfoBuilder)))
                .map { it.data }
    }

    /**
     * reason and userComments are optional inputs, while createdAt, duration, channelUrl and
     * messageId are required. The Response is returned whole, so a failed report can be detected
     * by the caller.
     */
    override fun reportMessage(
        createdAt: Int,
        duration: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String
    ): Observable<Response<ReportMessageMutation.Data>> {
        return getCommunicator().mutate(
            ReportMessageMutation(
                createdAt,
                duration,
                Input.optional(reason),
                Input.optional(userComments),
                channelUrl,
                messageId
            )
        )
    }

    /**
     * The mutation takes inviteCode first and site last, an order that differs from these
     * parameters. channelUrl and userIdList are non-null lists wrapped as optional inputs, so they
     * are always sent, even when empty.
     */
    override fun inviteToContest(
        channelUrl: MutableList<String>,
        inviteCode: String,
        userIdList: MutableList<Int>,
        site: String
    ): Observable<InviteToContestMutation.Data> {
        return getCommunicator().mutate(
            InviteToContestMutation(
                inviteCode,
                Input.optional(channelUrl),
                Input.optional(userIdList),
                site
            )
        )
            .map { it.data }
    }

    /**
     * isBug is passed through as a required flag, alongside the numeric guuid of the profile being
     * fetched.
     */
    override fun getMiniProfile(guuid: Int, isBug: Boolean): Observable<MiniProfileQuery.Data> {
        return getCommunicator().query(MiniProfileQuery(guuid, isBug))
            .map { it.data }
    }

    override fun getSearch(searchTagType: SearchTag): Observable<GetSearchQuery.Data> {
        return getCommunicator().query(GetSearchQuery(searchTagType))
            .map { it.data }

    }

    /**
     * Takes a String guid, while unblock and block below take an Int. Each of the three emits only
     * the data.
     */
    override fun unblockAndFollow(guid: String): Observable<UnblockAndFollowMutation.Data> {
        return getCommunicator().mutate(UnblockAndFollowMutation(guid))
            .map { it.data }
    }

    override fun unblock(guid: Int): Observable<UnblockMutation.Data> {
        return getCommunicator().mutate(UnblockMutation(guid))
            .map { it.data }
    }

    override fun block(guid: Int): Observable<BlockMutation.Data> {
        return getCommunicator().mutate(BlockMutation(guid))
            .map { it.data }
    }

    override fun getUserStatus(channelUrl: String, toUserId: Int): Observable<GetUserStatusQuery.Data> {
        return getCommunicator().query(GetUserStatusQuery(channelUrl, toUserId))
                .map { it.data }
    }

    /**
     * toUserId is a non-null Int, so although it is wrapped as optional it is always sent with the
     * status change.
     */
    override fun updateUserStatus(channelUrl: String, statusType: StatusType, toUserId: Int): Observable<UpdateUserStatusMutation.Data> {
        return getCommunicator().mutate(UpdateUserStatusMutation(channelUrl, statusType, Input.optional(toUserId)))
            .map { it.data }
    }

    override fun getOpponentInformation(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> {
        return getCommunicator().query(GetOpponentInformationForChatWindowQuery(userId))
            .map { it.data }
    }

    override fun getMessageRequestCount(): Observable<MessageRequestCountQuery.Data> {
        return getCommunicator().query(MessageRequestCountQuery())
            .map { it.data }
    }

    /**
     * The mutation takes channelUrl first and the user guid second, the reverse of this method's
     * parameters.
     */
    override fun declineAndBlockRequest(useGuid: String, channelUrl: String): Observable<DeclineAndBlockRequestMutation.Data> {
        return getCommunicator().mutate(DeclineAndBlockRequestMutation(channelUrl, useGuid)).map { it.data }
    }

    /**
     * As in declineAndBlockRequest, channelUrl goes to the mutation before userGuid.
     */
    override fun acceptMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean> {
        return getCommunicator().mutate(
            AcceptMessageRequestMutation(
                channelUrl,
                userGuid
            )
        ).map {
            // Emits the server's Boolean flag. It is false when the response has no data or the
            // field is absent.
            it.data?.acceptMessageRequestV2 ?: false
        }
    }

    /**
     * Passes channelUrl before userGuid, matching acceptMessageRequest.
     */
    override fun declineMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean> {
        return getCommunicator().mutate(
            DeclineMessageRequestMutation(
                channelUrl,
                userGuid
            )
        ).map {
            // Same behaviour as acceptMessageRequest: missing data yields false.
            it.data?.declineMessageRequestV2 ?: false
        }
    }

    override fun getUserProperties(): Observable<UserPropertiesQuery.Data> {
        return getCommunicator().query(UserPropertiesQuery())
                .map { it.data }
    }

    override fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> {
        return getCommunicator().query(GlRanksQuery(channelUrl)).map { it.data }
    }

    override fun getChannelAndConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data> {
        return getCommunicator().query(ChannelAndConnectionInfoQuery(guuid)).map { it.data }
    }

    override fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> {
        return getCommunicator().query(GetMappedChatOfContestQuery(contestId)).map { it.data }
    }

    override fun fetchUnreadCountOfGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> {
        return getCommunicator().query(FetchUnreadCountOfAGroupQuery(groupId))
                .map { it.data }
    }

    /**
     * Wraps the single userId in a one-element list because the mutation accepts a list of users,
     * so each call promotes exactly one user.
     */
    override fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data> {
        return getCommunicator().mutate(MakeGroupAdminMutation(channelUrl, listOf(userId)))
            .map { it.data }
    }

    /**
     * Mirrors makeGroupAdmin: one user is wrapped in a list and removed as admin from the given
     * channel.
     */
    override fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data> {
        return getCommunicator().mutate(RemoveAdminFromGroupMutation(channelUrl, listOf(userId)))
            .map { it.data }
    }

    override fun fetchUserLang(): Observable<FetchUserLangQuery.Data> {
        return getCommunicator().query(FetchUserLangQuery()).map { it.data }
    }

    override fun getChannelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> {
        return getCommunicator().query(ChannelCardDataQuery(channelUrl)).map { it.data }
    }

    override fun getDmChatCardData(userGuid: Int): Observable<DMChatCardDataQuery.Data> {
        return getCommunicator().query(DMChatCardDataQuery(userGuid)).map { it.data }
    }

    /**
     * The id list goes into the query unchanged, so an empty list is passed through as is.
     */
    override fun getReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> {
        return getCommunicator().query(ReactionUserDetailsQuery(userIds)).map { it.data }
    }

    // Runs the query and reports its duration and outcome as a "PrefetchCall" event.
    private fun<T : Operation.Data> getGraphQlQuery(query: Query<*, T, *>, queryName: String): Observable<Response<T>>{
        // Timing starts when this method is called, not when the Observable is subscribed. A
        // delayed subscription therefore adds to the reported duration.
        val startTime = System.currentTimeMillis()
        // Serialises the entire query object with Gson once, before the request. The same string
        // is attached to both success and failure events.
        val variables = gson.toJson(query)
        return getCommunicator().prefetchQuery(query)
            .doOnNext {
                // doOnNext runs for each emitted response, so a source that emits more than once
                // records several success events, each measured from the same startTime. A
                // response carrying GraphQL errors still counts as "success" here because it
                // arrives through onNext.
                trackQuery(startTime, queryName, variables, "success")
            }
            .doOnError {
                // Records the failure and then passes the error on to the subscriber unchanged,
                // since doOnError does not consume it.
                trackQuery(startTime, queryName, variables, "failed")
            }
    }


    /**
     * Calls prefetchQuery directly, so unlike getOffers this call is not timed or reported to
     * analytics.
     */
    override fun getShmeUpcomingMatches(
        slug: String,
        limit: Int,
        offset: Int,
        onlyLiveMatches: List<Int>?,
        filters: List<FilterValues>?,
        sports: String?,
        matchSection: MatchSection,
        days: Int,
        showDMM: Boolean?,
        showFLM: Boolean?,
        minDayLevel: Int?,
        onlyUnJoinedSeries: List<Int>?,
        showJoined: Boolean?,
    ): Observable<Response<ShmeUpcomingMatchesQuery.Data>> {

        // The query's named inputs decide what each value means, not these parameter names. days
        // is sent as page, minDayLevel as pageSize, sports as personalizedVariant, showDMM as
        // showCustomMatches, showFLM as shouldShowMarqueePlayers, onlyUnJoinedSeries as
        // excludedTourIdsForSuggestedTourMatches and showJoined as shouldShowSuggestedTours. Keep
        // this mapping when renaming anything here.
        return getCommunicator().prefetchQuery(ShmeUpcomingMatchesQuery(slug,
                limit,
                offset,
                Input.optional(onlyLiveMatches),
                Input.optional(filters),
                personalizedVariant = Input.optional(sports),
                matchSection = matchSection,
                page = days,
                showCustomMatches = Input.optional(showDMM),
                shouldShowMarqueePlayers = Input.optional(showFLM),
                pageSize = Input.optional(minDayLevel),
                excludedTourIdsForSuggestedTourMatches = Input.optional(onlyUnJoinedSeries),
                shouldShowSuggestedTours = Input.optional(showJoined)))
    }


    /**
     * This prefetch is not tracked. startTime here is a CompareDate query argument, not an
     * analytics timestamp, and it and forceFetch are both wrapped as optional inputs.
     */
    override fun getMyMatchesCarousel(slug: String, startTime: CompareDate, forceFetch: Boolean?): Observable<Response<MyMatchesCarouselQuery.Data>> {
        return getCommunicator().prefetchQuery(MyMatchesCarouselQuery(slug, Input.optional(startTime), Input.optional(forceFetch)))
    }

    override fun getOffers(
        slug: String,
        size: Size?,
        bannerType: List<FeedBannerType>?,
        utmParams: BannerUtmParams?
    ): Observable<Response<OffersQuery.Data>> {
        // Tracked under the name "OffersQuery". That string is what appears in the PrefetchCall
        // events, so changing it changes the reported query name.
        return getGraphQlQuery(OffersQuery(slug, Input.optional(size), Input.optional(bannerType), Input.optional(utmParams)), "OffersQuery")
    }

    override fun getPromotionalMatches(
        slug: String,
        joinedMatchIds: List<Int>?,
        shouldFetchRelatedMatches: Boolean?,
        slotType: List<SlotTypeFantasy>,
        upcomingMatchLimit: Int
    ): Observable<Response<PromotionalMatchesQuery.Data>> {
        // This prefetch is not tracked. upcomingMatchLimit is required, and the non-null slotType
        // list is wrapped as optional but always sent.
        return getCommunicator().prefetchQuery(
            PromotionalMatchesQuery(
                slug,
                Input.optional(joinedMatchIds),
                Input.optional(shouldFetchRelatedMatches),
                Input.optional(slotType),
                upcomingMatchLimit
            )
        )
    }

    override fun getHomeUpcomingMatches(
        slug: String,
        limit: Int,
        offset: Int,
        sports: String?,
        showDMM: Boolean?,
        myMatchesToFetch: Int,
        experiments: HomeUpcomingMatchesQueryExperiments,
        featureInfo: String?
    ): Observable<Response<HomeUpcomingMatchesQuery.Data>> {
        // myMatchesToFetch and experiments are required arguments, and the four nullable values
        // are optional inputs. The call is timed and reported as "HomeUpcomingMatchesQuery".
        return getGraphQlQuery(HomeUpcomingMatchesQuery(
                slug,
                limit,
                offset,
                Input.optional(sports),
                Input.optional(showDMM),
                myMatchesToFetch,
                experiments,
                Input.optional(featureInfo)
        ), "HomeUpcomingMatchesQuery")
    }

    override fun getHomeMyMatchesCarousel(matchCount: Int, ignoreJoinedMatch: Boolean?): Observable<Response<HomeMyMatchesCarouselQuery.Data>> {
        // The query receives ignoreJoinedMatch first and matchCount second, the reverse of the
        // parameters. matchCount is a non-null Int, so it is always sent.
        return getGraphQlQuery(HomeMyMatchesCarouselQuery(Input.optional(ignoreJoinedMatch), Input.optional(matchCount)), "HomeMyMatchesCarouselQuery")
    }

    override fun getTourPills(slug: String, sports: String?, showDMM: Boolean?, myMatchesToFetch: Int, ignoreJoinedMatch: Boolean?, showContested: Boolean?, slotType: List<SlotTypeFantasy>): Observable<Response<TourPillsQuery.Data>> {
        // Tracked as "TourPillsQuery". myMatchesToFetch is the only required argument after slug,
        // and the non-null slotType list is always sent.
        return getGraphQlQuery(TourPillsQuery(
            slug,
            Input.optional(sports),
            Input.optional(showDMM),
            myMatchesToFetch,
            Input.optional(ignoreJoinedMatch),
            Input.optional(showContested),
            Input.optional(slotType)
        ), "TourPillsQuery")
    }

    override fun getProfileLite(): Observable<ProfileLiteQuery.Data> {
        return getCommunicator().query(ProfileLiteQuery()).map { it.data }
    }

    /**
     * isPublicProfile is passed as the query's single required flag, and only the data is emitted.
     */
    override fun getUserAffinity(
        isPublicProfile: Boolean
    ): Observable<UserAffinityQuery.Data> {
        return getCommunicator().query(UserAffinityQuery(isPublicProfile)).map { it.data }
    }

    /**
     * Takes no arguments and emits only the data, like the other profile queries above.
     */
    override fun fetchCreatorType(): Observable<FetchCreatorTypeQuery.Data> {
        return getCommunicator().query(FetchCreatorTypeQuery()).map { it.data }
    }
}
