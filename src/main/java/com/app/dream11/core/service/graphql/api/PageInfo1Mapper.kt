package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo1
import lib.ResponseMapper
import lib.ResponseReader

public class PageInfo1Mapper : ResponseMapper<PageInfo1> {
  /**
   * Parsing lives in PageInfo1.invoke; this mapper only adapts it to ResponseMapper.
   */
  public override fun map(responseReader: ResponseReader): PageInfo1 = PageInfo1.invoke(responseReader)
}
