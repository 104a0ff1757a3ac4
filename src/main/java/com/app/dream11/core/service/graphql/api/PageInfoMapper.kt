package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PageInfoMapper : ResponseFieldMapper<PageInfo> {
  /**
   * Parsing lives in PageInfo.invoke; this mapper only adapts it to ResponseFieldMapper.
   */
  public override fun map(responseReader: ResponseReader): PageInfo = PageInfo.invoke(responseReader)
}
