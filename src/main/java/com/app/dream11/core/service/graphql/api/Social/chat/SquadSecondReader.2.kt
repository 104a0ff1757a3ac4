package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import o.interpolateValue
import o.onRemoveQueueItemAt

/**
 * Reads a SquadSecond from a GraphQL response reader
 */
object SquadSecondReader : Lambda<MatchListForGroupQuery.SquadSecond>(1),
	interpolateValue<onRemoveQueueItemAt, MatchListForGroupQuery.SquadSecond> {
	/**
	 * Delegates to SquadSecond's companion invoke, so this reader and SquadSecondMapper always
	 * build the same object from one reader.
	 */
	override operator fun invoke(reader: onRemoveQueueItemAt): MatchListForGroupQuery.SquadSecond {
				return MatchListForGroupQuery.SquadSecond.invoke(reader)
			}
}
