/*
 * Reads one WnplDisplayImg entry from a list of display images.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WnplDisplayImgReader : Function1<ResponseReader.ListItemReader, WatchAlneRenLiveQuery.WnplDisplayImg> {
	override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.WnplDisplayImg {
		// Each list item is opened as a nested object, and the WnplDisplayImg factory then parses
		// it from that inner reader.
		return reader.readObject { _reader ->
			WatchAlneRenLiveQuery.WnplDisplayImg.invoke(_reader)
		}
	}
}
