package o

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import io.reactivex.Observable

/** The team share card query as the chat's card mapper calls it, by name: nothing is sent until the stream is subscribed to. */
class TeamShareChatCardQuery(private val chatApi: ChatApi) {
    operator fun invoke(matchSite: String, matchId: Int, cardId: String?): Observable<DynamicTeamShareChatCardQuery.Data> =
        chatApi.getTeamShareChatCard(matchSite, matchId, cardId)
}
