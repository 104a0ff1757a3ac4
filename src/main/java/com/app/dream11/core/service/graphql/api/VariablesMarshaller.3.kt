package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the query variables; site and matchId are always sent, the flag only conditionally.
 */
class VariablesMarshaller(private val query: WatchAlneRenLiveQuery) : InputFieldMarshaller {
	override fun marshal(writer: InputFieldWriter) {
		writer.writeString("site", query.site)

		writer.valueOf("matchId", query.matchId)

		// The optional flag is only sent when it was explicitly set
		if(query.isVideoEnabled.defined) {
			writer.writeBoolean("isVideoEnabled", query.isVideoEnabled.value)
		}
	}
}
