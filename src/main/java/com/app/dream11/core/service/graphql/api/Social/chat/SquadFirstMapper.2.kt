package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Mapper for parsing GraphQL response to create result objects
 */
class SquadFirstMapper : onPrepareFromUri<MatchListForGroupQuery.SquadFirst> {
	/**
	 * Construction lives in SquadFirst's companion invoke; this mapper adds no parsing of its own.
	 */
	override fun map(responseReader: onRemoveQueueItemAt): MatchListForGroupQuery.SquadFirst {
				return MatchListForGroupQuery.SquadFirst.invoke(responseReader)
			}
}
