package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads a nested Site object from the reader positioned on that field.
 */
internal val SiteReader: Function1<ResponseReader, PromotionalMatchesQuery.Site> =
    { reader ->
  PromotionalMatchesQuery.Site.invoke(reader)
}
