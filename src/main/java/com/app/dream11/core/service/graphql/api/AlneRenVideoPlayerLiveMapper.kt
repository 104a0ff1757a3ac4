package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds a AlneRenVideoPlayerLive object by delegating to its factory on WatchAlneRenLiveQuery.
 */
class AlneRenVideoPlayerLiveMapper : ResponseFieldMapper {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(responseReader)
	}
}
