package com.app.dream11.core.service.graphql.api.profile

import o.InputFieldMarshaller
import o.InputFieldWriter

class MiniProfileQueryVariablesMarshaller(
		private val `query`: MiniProfileQuery
) : InputFieldMarshaller {
	override fun marshal(writer: InputFieldWriter) {
		// These keys must match the variable names declared in the query.
		writer.writeString("id", query.id)
		writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
	}
}
