/*
 * Exposes MatchList parsing as an Apollo ResponseFieldMapper, passing the response reader
 * unchanged to MatchList.invoke and returning the parsed object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchListMapper : ResponseFieldMapper<MatchListForGroupQuery.MatchList> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.MatchList =
      MatchListForGroupQuery.MatchList.invoke(responseReader)
}
