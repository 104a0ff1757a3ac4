/*
 * Offers PageInfo1 parsing as a plain function value that hands a response reader directly to
 * PageInfo1.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfo1Reader : Function1<ResponseReader, MatchListForGroupQuery.PageInfo1> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo1 =
      MatchListForGroupQuery.PageInfo1.invoke(reader)
}
