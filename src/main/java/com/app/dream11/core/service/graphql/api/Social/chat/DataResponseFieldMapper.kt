/*
 * Builds DynamicContestChatCardQuery.Data from a ResponseReader, returning it typed as Any, so
 * callers must cast the result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = DynamicContestChatCardQuery.Data.invoke(responseReader)
}
