package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds an UnclaimedSubscription object through its factory on WatchAlneRenLiveQuery.
 */
class UnclaimedSubscriptionMapper : ResponseFieldMapper<Any?> {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.UnclaimedSubscription.invoke(responseReader)
	}
}
