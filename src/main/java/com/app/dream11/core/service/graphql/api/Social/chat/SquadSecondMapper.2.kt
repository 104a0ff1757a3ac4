package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Mapper for parsing GraphQL response to create result objects
 */
class SquadSecondMapper : onPrepareFromUri<MatchListForGroupQuery.SquadSecond> {
	/**
	 * Same parsing path as SquadSecondReader, exposed through the mapper interface instead of a
	 * function object.
	 */
	override fun map(responseReader: onRemoveQueueItemAt): MatchListForGroupQuery.SquadSecond {
				return MatchListForGroupQuery.SquadSecond.invoke(responseReader)
			}
}
