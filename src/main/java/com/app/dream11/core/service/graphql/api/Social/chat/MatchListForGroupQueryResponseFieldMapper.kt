package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPrepareFromUri
import o.onRemoveQueueItemAt

/**
 * Top-level entry for MatchListForGroupQuery responses; nested squads are built by their own
 * companion invoke calls.
 */
class MatchListForGroupQueryResponseFieldMapper : onPrepareFromUri<MatchListForGroupQuery.Data> {
	override fun map(responseReader: onRemoveQueueItemAt): MatchListForGroupQuery.Data {
				return MatchListForGroupQuery.Data.invoke(responseReader)
			}
}
