/*
 * Writes the variables of a MatchListForGroupQuery into an InputFieldWriter. The three required
 * values always go first, then up to four optional booleans follow.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MatchListForGroupQueryVariablesMarshaller(private val query: MatchListForGroupQuery) :
	InputFieldMarshaller {
	@Throws(IOException::class)
	override fun marshal(writer: InputFieldWriter) {
				// channelUrl, limit and page are written with no check, so the writer receives
				// them on every call in this fixed order.
				writer.writeString("channelUrl", query.channelUrl)
				writer.writeInt("limit", query.limit)
				writer.writeInt("page", query.page)
				// Optional variables are written only when they were defined
				if (query.isJoined.defined) {
					writer.writeBoolean("isJoined", query.isJoined.value)
				}
				if (query.isLoggedIn.defined) {
					writer.writeBoolean("isLoggedIn", query.isLoggedIn.value)
				}
				if (query.isNetworkInContestNeeded.defined) {
					writer.writeBoolean("isNetworkInContestNeeded", query.isNetworkInContestNeeded.value)
				}
				if (query.isInvitationInfoNeeded.defined) {
					writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value)
				}
			}
}
