/*
 * Wraps the WatchNowPayLater factory on WatchAlneRenLiveQuery as a function object, for APIs that
 * expect a reader lambda.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchNowPayLaterReader : Function1<ResponseReader, WatchAlneRenLiveQuery.WatchNowPayLater> {
	override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater {
		return WatchAlneRenLiveQuery.WatchNowPayLater.invoke(reader)
	}
}
