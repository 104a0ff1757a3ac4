package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a AlneRenVideoPlayerLive object by delegating to its factory on WatchAlneRenLiveQuery.
 */
class AlneRenVideoPlayerLiveMapper : ResponseFieldMapper<Any?> {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(responseReader)
	}
}
