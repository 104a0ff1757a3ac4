package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SiteMapper : ResponseFieldMapper<Site> {
  /**
   * Parsing lives in Site.invoke; this mapper only adapts it to ResponseFieldMapper.
   */
  public override fun map(responseReader: ResponseReader): Site = Site.invoke(responseReader)
}
