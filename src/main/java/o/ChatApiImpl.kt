/*
 * Implements ChatApi by building each GraphQL query or mutation from the caller's arguments and
 * handing it to a communicator made from the injected client for that one call. Most calls map the
 * Apollo Response down to its data. The auth params, the abuse reasons and the report return the
 * whole Response to the caller. No state is kept between calls beyond the client itself.
 */
package o

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.SearchTag
import io.reactivex.Observable

/**
 * The chat's calls as GraphQL operations on the app's client, the same operations and argument
 * order as the app's GraphQL repository sends them.
 */
class ChatApiImpl(private val graphqlClient: GraphQLClient) : ChatApi {

    /**
     * A new communicator is created on every call with an empty setup block, so no communicator is
     * shared or reused between operations.
     */
    private fun communicator(): GraphQLCommunicator = graphqlClient.createCommunicator { }

    /**
     * Returned unmapped, so callers get the full Response, errors included, rather than only its
     * data.
     */
    override fun getChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> =
        communicator().query(ChatAuthParamsQuery())

    // The card is looked up by its match's site and id; its own id is the team snapshot.
    override fun getDynamicTeamShareCard(teamShareCardModel: TeamShareCardModel): Observable<DynamicTeamShareChatCardQuery.Data> =
        getTeamShareChatCard(teamShareCardModel.match.site, teamShareCardModel.match.id, teamShareCardModel.id)

    /**
     * A null cardId is still wrapped with Input.optional. Mapping to it.data means a response with
     * no data ends the stream with an error from RxJava's map rather than emitting null.
     */
    override fun getTeamShareChatCard(matchSite: String, matchId: Int, cardId: String?): Observable<DynamicTeamShareChatCardQuery.Data> =
        communicator().query(DynamicTeamShareChatCardQuery(matchSite, matchId, Input.optional(cardId))).map { it.data }

    /**
     * Passes the match id ahead of the tour id, the reverse of this method's own parameter order.
     */
    override fun getDynamicContestCard(site: String, tourId: Int, matchId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data> =
        communicator().query(DynamicContestChatCardQuery(site, matchId, tourId, contestId)).map { it.data }

    override fun getReportAbuseReasons(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> =
        communicator().query(GetReportAbuseReasonsQuery(entityType))

    /**
     * Runs through mutate rather than query. Only reason and userComments are wrapped as optional
     * inputs; the other four are passed as plain values.
     */
    override fun reportMessage(
        publisherId: Int,
        reasonId: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String
    ): Observable<Response<ReportMessageMutation.Data>> =
        communicator().mutate(
            ReportMessageMutation(
                publisherId,
                reasonId,
                Input.optional(reason),
                Input.optional(userComments),
                channelUrl,
                messageId
            )
        )

    override fun isUserBannedFromChat(userId: Int): Observable<IsUserBannedFromChatQuery.Data> =
        communicator().query(IsUserBannedFromChatQuery(userId)).map { it.data }

    override fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> =
        communicator().query(GetMappedChatOfContestQuery(contestId)).map { it.data }

    override fun fetchUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> =
        communicator().query(FetchUnreadCountOfAGroupQuery(groupId)).map { it.data }

    override fun getSearchTags(searchTag: SearchTag): Observable<GetSearchQuery.Data> =
        communicator().query(GetSearchQuery(searchTag)).map { it.data }
}
