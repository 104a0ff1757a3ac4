package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds an UnclaimedSubscription object through its factory on WatchAlneRenLiveQuery.
 */
class UnclaimedSubscriptionMapper : ResponseFieldMapper {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.UnclaimedSubscription.invoke(responseReader)
	}
}
