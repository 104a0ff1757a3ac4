/*
 * Builds the query's Data object from a response reader by delegating to its factory on
 * WatchAlneRenLiveQuery; callers receive it typed Any?.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<Any?> {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.Data.invoke(responseReader)
	}
}
