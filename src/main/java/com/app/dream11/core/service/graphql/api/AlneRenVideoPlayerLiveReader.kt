package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of the AlneRenVideoPlayerLive factory, for APIs that take a reader lambda.
 */
internal object AlneRenVideoPlayerLiveReader : Function1<ResponseReader, WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
	override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive {
		return WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(reader)
	}
}
