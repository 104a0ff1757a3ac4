/*
 * Function form of the Match factory on WatchAlneRenLiveQuery, for APIs that take a reader lambda.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchReader : Function1<ResponseReader, WatchAlneRenLiveQuery.Match> {
	override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.Match {
		return WatchAlneRenLiveQuery.Match.invoke(reader)
	}
}
