package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Squad from a reader; EdgeSquadObjectReader reuses it for list items.
 */
internal object EdgeSquadReader : Function1<ResponseReader, Squad> {
  override fun invoke(reader: ResponseReader): Squad = Squad(reader)
}
