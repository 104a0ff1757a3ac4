package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a WatchNowPayLater object through its factory on WatchAlneRenLiveQuery.
 */
class WatchNowPayLaterMapper : ResponseFieldMapper<Any?> {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.WatchNowPayLater.invoke(responseReader)
	}
}
