package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site
import lib.ResponseMapper
import lib.ResponseReader

public class SiteMapper : ResponseMapper<Site> {
  /**
   * Parsing lives in Site.invoke; this mapper only adapts it to ResponseMapper.
   */
  public override fun map(responseReader: ResponseReader): Site = Site.invoke(responseReader)
}
