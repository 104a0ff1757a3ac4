package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Match object through the Match factory on WatchAlneRenLiveQuery.
 */
class MatchMapper : ResponseFieldMapper<Any> {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.Match.invoke(responseReader)
	}
}
