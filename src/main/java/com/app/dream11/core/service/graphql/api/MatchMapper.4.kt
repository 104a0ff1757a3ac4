package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds a Match object through the Match factory on WatchAlneRenLiveQuery.
 */
class MatchMapper : ResponseFieldMapper {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.Match.invoke(responseReader)
	}
}
