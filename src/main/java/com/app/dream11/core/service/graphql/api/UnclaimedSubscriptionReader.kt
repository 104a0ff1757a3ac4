/*
 * Wraps the UnclaimedSubscription factory on WatchAlneRenLiveQuery as a function object, so it can
 * be passed wherever a reader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object UnclaimedSubscriptionReader : Function1<ResponseReader, WatchAlneRenLiveQuery.UnclaimedSubscription> {
	override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.UnclaimedSubscription {
		return WatchAlneRenLiveQuery.UnclaimedSubscription.invoke(reader)
	}
}
