/*
 * Singleton reader function that builds ContestItem.Match by passing the reader to
 * ContestItem.Match.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchReader : (ResponseReader) -> ContestItem.Match {
  override fun invoke(reader: ResponseReader): ContestItem.Match = ContestItem.Match.invoke(reader)
}
