/*
 * Maps a response into MatchListForGroupQuery.Data by passing the reader straight to Data.invoke;
 * the mapper itself reads no fields.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchListForGroupQueryResponseFieldMapper : ResponseFieldMapper<MatchListForGroupQuery.Data> {
	override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Data {
				return MatchListForGroupQuery.Data.invoke(responseReader)
			}
}
