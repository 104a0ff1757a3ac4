/*
 * Builds the second squad object for two queries by passing the ResponseFieldMapper's reader to
 * each query's SquadSecond factory.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The result type is nullable here and non-null in the nested mapper.
 */
class SquadSecondMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadSecond?> {
    override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadSecond? =
        ContestListForGroupQuery.SquadSecond.invoke(responseReader)

    /**
     * Mapper for parsing GraphQL response to create result objects
     */
    class MatchListForGroup : ResponseFieldMapper<MatchListForGroupQuery.SquadSecond> {
    	// Returns the factory's result as-is, with a block body instead of an expression body.
    	override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadSecond {
    				return MatchListForGroupQuery.SquadSecond.invoke(responseReader)
    			}
    }
}
