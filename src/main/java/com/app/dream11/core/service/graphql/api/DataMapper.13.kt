package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the whole query result by delegating to the Data factory on WatchAlneRenLiveQuery.
 */
class DataMapper : ResponseFieldMapper<Any> {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.Data.invoke(responseReader)
	}
}
