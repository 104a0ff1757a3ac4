package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Reads the whole query result by delegating to the Data factory on WatchAlneRenLiveQuery.
 */
class DataMapper : ResponseFieldMapper {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.Data.invoke(responseReader)
	}
}
