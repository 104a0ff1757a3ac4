package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Flag
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Flag by handing the response reader to its constructor.
 */
class FlagMapper : ResponseFieldMapper<Flag> {
  override fun map(responseReader: ResponseReader): Flag = Flag(responseReader)
}
