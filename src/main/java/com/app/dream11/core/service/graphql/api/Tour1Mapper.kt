package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a Tour1 straight from the reader; the Tour1 constructor does all field parsing.
 */
class Tour1Mapper : ResponseFieldMapper<PromotionalMatchesQuery.Tour1> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Tour1 = PromotionalMatchesQuery.Tour1(responseReader)
}
