/*
 * Exposes SportInfo parsing as a ResponseFieldMapper: map hands the whole reader to
 * HomeMyMatchesCarouselQuery.SportInfo.invoke and returns its result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SportInfoMapper : ResponseFieldMapper<HomeMyMatchesCarouselQuery.SportInfo> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.SportInfo =
      HomeMyMatchesCarouselQuery.SportInfo.invoke(responseReader)
}
