package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton so the same reader function can be passed repeatedly without allocating per
 * field.
 */
internal object ContestItemReader : Function1<ResponseReader, ContestItem> {
  override fun invoke(reader: ResponseReader): ContestItem = ContestItem.invoke(reader)
}
