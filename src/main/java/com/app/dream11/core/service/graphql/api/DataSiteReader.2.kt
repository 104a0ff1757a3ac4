package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Site
import o.onRemoveQueueItemAt

/**
 * Stateless singleton that turns a reader into a Site when a field is read.
 */
internal object DataSiteReader : Function1<onRemoveQueueItemAt, Site> {
  override fun invoke(reader: onRemoveQueueItemAt): Site = Site(reader)
}
