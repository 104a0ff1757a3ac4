/*
 * Exposes PageInfo1 parsing as an Apollo ResponseFieldMapper, passing the response reader
 * unchanged to PageInfo1.invoke and returning the parsed object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo1Mapper : ResponseFieldMapper<MatchListForGroupQuery.PageInfo1> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.PageInfo1 =
      MatchListForGroupQuery.PageInfo1.invoke(responseReader)
}
