/*
 * Offers the same GetMatchListForGroup parsing as a plain function value, passing the response
 * reader unchanged to GetMatchListForGroup.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupReader : Function1<ResponseReader,
    MatchListForGroupQuery.GetMatchListForGroup> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.GetMatchListForGroup =
      MatchListForGroupQuery.GetMatchListForGroup.invoke(reader)
}
