/*
 * Parses a PromotionalMatchesQuery.Site object by passing the reader to its invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val SiteReader: Function1<ResponseReader, PromotionalMatchesQuery.Site> =
    { reader ->
  PromotionalMatchesQuery.Site.invoke(reader)
}
