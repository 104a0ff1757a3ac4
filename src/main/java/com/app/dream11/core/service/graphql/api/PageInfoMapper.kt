package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo
import lib.ResponseMapper
import lib.ResponseReader

public class PageInfoMapper : ResponseMapper<PageInfo> {
  /**
   * Parsing lives in PageInfo.invoke; this mapper only adapts it to ResponseMapper.
   */
  public override fun map(responseReader: ResponseReader): PageInfo = PageInfo.invoke(responseReader)
}
