package o;

import com.apollographql.apollo.api.Response;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery;
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery;
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation;
import com.app.dream11.core.service.graphql.api.type.EntityType;
import com.app.dream11.core.service.graphql.api.type.SearchTag;

import io.reactivex.Observable;

/** The chat's calls to the app's server: nothing is sent until a returned stream is subscribed to. */
public interface ChatApi {
    Observable<Response<ChatAuthParamsQuery.Data>> getChatAuthParams();

    Observable<DynamicTeamShareChatCardQuery.Data> getDynamicTeamShareCard(TeamShareCardModel teamShareCardModel);

    /** A team share card by its match's site and id and its own id (the team snapshot; null for none). */
    Observable<DynamicTeamShareChatCardQuery.Data> getTeamShareChatCard(String matchSite, int matchId, String cardId);

    Observable<DynamicContestChatCardQuery.Data> getDynamicContestCard(String site, int tourId, int matchId, String contestId);

    Observable<Response<GetReportAbuseReasonsQuery.Data>> getReportAbuseReasons(EntityType entityType);

    Observable<Response<ReportMessageMutation.Data>> reportMessage(int publisherId, int reasonId, String reason,
                                                                  String userComments, String channelUrl, String messageId);

    Observable<IsUserBannedFromChatQuery.Data> isUserBannedFromChat(int userId);

    Observable<GetMappedChatOfContestQuery.Data> getMappedChatOfContest(String contestId);

    Observable<FetchUnreadCountOfAGroupQuery.Data> fetchUnreadCountOfAGroup(String groupId);

    /** The search tags the chat's pickers offer for a kind of media (GIF, ...). */
    Observable<GetSearchQuery.Data> getSearchTags(SearchTag searchTag);
}
