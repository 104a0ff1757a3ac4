package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a FlagWithName by handing the response reader to its constructor.
 */
class FlagWithNameMapper : ResponseFieldMapper<FlagWithName> {
  override fun map(responseReader: ResponseReader): FlagWithName = FlagWithName(responseReader)
}
