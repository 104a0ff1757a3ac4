/*
 * Builds PromotionalMatchesQuery.TourMatch by passing the ResponseReader to its constructor,
 * serving as that type's ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMatchMapper : ResponseFieldMapper<PromotionalMatchesQuery.TourMatch> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.TourMatch = PromotionalMatchesQuery.TourMatch(responseReader)
}
