/*
 * Reads one ImageUrl entry from a list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ImageUrlReader : Function1<ResponseReader.ListItemReader, WatchAlneRenLiveQuery.ImageUrl> {
	override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.ImageUrl {
		// Each list item is opened as a nested object, and the ImageUrl factory parses it from
		// that inner reader.
		return reader.readObject { _reader ->
			WatchAlneRenLiveQuery.ImageUrl.invoke(_reader)
		}
	}
}
