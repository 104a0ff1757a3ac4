package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the Contest type's reader to the ResponseFieldMapper interface, returning it untyped as
 * Any.
 */
class ContestMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = DynamicContestChatCardQuery.Contest.invoke(responseReader)
}
