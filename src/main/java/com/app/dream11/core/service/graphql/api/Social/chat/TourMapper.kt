/*
 * Maps a ResponseReader to DynamicContestChatCardQuery.Tour via its invoke, returning it as Any
 * for callers to cast.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = DynamicContestChatCardQuery.Tour.invoke(responseReader)
}
