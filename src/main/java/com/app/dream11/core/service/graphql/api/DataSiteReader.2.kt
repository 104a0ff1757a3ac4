package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Site
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that turns a reader into a Site when a field is read.
 */
internal object DataSiteReader : Function1<ResponseReader, Site> {
  override fun invoke(reader: ResponseReader): Site = Site(reader)
}
