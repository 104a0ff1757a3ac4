package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for parsing GraphQL response to create result objects
 */
class SquadSecondMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadSecond> {
	/**
	 * Same parsing path as SquadSecondReader, exposed through the mapper interface instead of a
	 * function object.
	 */
	override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadSecond {
				return MatchListForGroupQuery.SquadSecond.invoke(responseReader)
			}
}
