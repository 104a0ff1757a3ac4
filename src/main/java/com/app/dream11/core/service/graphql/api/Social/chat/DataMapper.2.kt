package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Data root reader to ResponseFieldMapper, returning the parsed result as Any.
 */
class DataMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = DynamicContestChatCardQuery.Data.invoke(responseReader)
}
