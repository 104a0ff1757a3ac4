package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the SquadFirst object from its response reader for ResponseFieldMapper based parsing.
 */
class SquadFirstMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadFirst?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadFirst? =
        ContestListForGroupQuery.SquadFirst.invoke(responseReader)

    /**
     * Mapper for parsing GraphQL response to create result objects
     */
    class MatchListForGroup : ResponseFieldMapper<MatchListForGroupQuery.SquadFirst> {
    	/**
    	 * Construction lives in SquadFirst's companion invoke; this mapper adds no parsing of its own.
    	 */
    	override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadFirst {
    				return MatchListForGroupQuery.SquadFirst.invoke(responseReader)
    			}
    }
}
