package com.app.dream11.core.service.graphql.api

import external.ResponseFieldMapper
import external.ResponseReader

class SiteMapper : ResponseFieldMapper<Any> {
  /**
   * Parses a site object; the Any return requires a cast at the call site.
   */
  override fun map(responseReader: ResponseReader): Any =
      HomeUpcomingMatchesQuery.Site.invoke(responseReader)
}
