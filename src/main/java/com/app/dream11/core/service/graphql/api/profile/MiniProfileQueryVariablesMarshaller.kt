/*
 * Writes the query's two variables into an Apollo input field writer: id as an int and
 * isAwardsEnabled as a boolean.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MiniProfileQueryVariablesMarshaller(
		private val `query`: MiniProfileQuery
) : InputFieldMarshaller {
	override fun marshal(writer: InputFieldWriter) {
		writer.writeInt("id", query.id)
		writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
	}
}
