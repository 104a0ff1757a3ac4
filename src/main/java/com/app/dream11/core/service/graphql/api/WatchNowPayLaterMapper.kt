package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds a WatchNowPayLater object through its factory on WatchAlneRenLiveQuery.
 */
class WatchNowPayLaterMapper : ResponseFieldMapper {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.WatchNowPayLater.invoke(responseReader)
	}
}
