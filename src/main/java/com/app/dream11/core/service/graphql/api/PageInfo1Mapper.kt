package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PageInfo1Mapper : ResponseFieldMapper<PageInfo1> {
  /**
   * Parsing lives in PageInfo1.invoke; this mapper only adapts it to ResponseFieldMapper.
   */
  public override fun map(responseReader: ResponseReader): PageInfo1 = PageInfo1.invoke(responseReader)
}
