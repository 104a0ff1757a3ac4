/*
 * Turns a team share card model into the dynamic team share chat card query, passing the card's
 * match site and match id along with the card id, and returns the query's observable.
 */
package com.app.dream11.chat

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import o.ServiceProvider
import io.reactivex.Observable

class TeamShareQueryMapper(
    private val serviceProvider: ServiceProvider
) : (TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data> {
    override fun invoke(it: TeamShareCardModel): Observable<DynamicTeamShareChatCardQuery.Data> {
        return serviceProvider.apiService.getTeamShareChatCardQuery
            .invoke(
                matchSite = it.match.site,
                matchId = it.match.id,
                cardId = it.id,
            )
    }
}
