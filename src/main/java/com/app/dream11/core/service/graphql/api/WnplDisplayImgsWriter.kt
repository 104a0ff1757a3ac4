/*
 * Writes a list of WnplDisplayImg objects to a list writer, one nested object per item, serialized
 * by each item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object WnplDisplayImgsWriter : Function2<List<WatchAlneRenLiveQuery.WnplDisplayImg>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(list: List<WatchAlneRenLiveQuery.WnplDisplayImg>?, listItemWriter: ResponseWriter.ListItemWriter) {
		// A null list writes nothing, the same as an empty list.
		list?.forEach { _it ->
			listItemWriter.writeObject(_it.marshaller())
		}
	}
}
