package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class MatchListForGroupQueryVariablesMarshaller(private val query: MatchListForGroupQuery) :
	InputFieldMarshaller {
	@Throws(IOException::class)
	override fun marshal(writer: InputFieldWriter) {
				// Required variables are written first and unconditionally; channelUrl goes
				// through a different writer method than the numeric limit and page.
				writer.`CampaignStorageManager$storage$2`("channelUrl", query.channelUrl)
				writer.valueOf("limit", query.limit)
				writer.valueOf("page", query.page)
				// Optional variables are written only when they were defined
				if (query.isJoined.Instrument) {
					writer.`$values`("isJoined", query.isJoined.`$values`)
				}
				if (query.isLoggedIn.Instrument) {
					writer.`$values`("isLoggedIn", query.isLoggedIn.`$values`)
				}
				if (query.isNetworkInContestNeeded.Instrument) {
					writer.`$values`("isNetworkInContestNeeded", query.isNetworkInContestNeeded.`$values`)
				}
				if (query.isInvitationInfoNeeded.Instrument) {
					writer.`$values`("isInvitationInfoNeeded", query.isInvitationInfoNeeded.`$values`)
				}
			}
}
