/*
 * Writes a list of ImageUrl objects to a list writer, emitting one nested object per item through
 * the item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ImageUrlsWriter : Function2<List<WatchAlneRenLiveQuery.ImageUrl>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(list: List<WatchAlneRenLiveQuery.ImageUrl>?, listItemWriter: ResponseWriter.ListItemWriter) {
		// A null list writes no items, the same as an empty list.
		list?.forEach { _it ->
			listItemWriter.writeObject(_it.marshaller())
		}
	}
}
