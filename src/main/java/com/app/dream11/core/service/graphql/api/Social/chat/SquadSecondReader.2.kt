package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import o.interpolateValue
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a SquadSecond from a GraphQL response reader
 */
object SquadSecondReader : Lambda<MatchListForGroupQuery.SquadSecond>(1),
	interpolateValue<ResponseReader, MatchListForGroupQuery.SquadSecond> {
	/**
	 * Delegates to SquadSecond's companion invoke, so this reader and SquadSecondMapper always
	 * build the same object from one reader.
	 */
	override operator fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadSecond {
				return MatchListForGroupQuery.SquadSecond.invoke(reader)
			}
}
